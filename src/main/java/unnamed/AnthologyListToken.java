/*
 * Captures the generic type List of Anthology so Gson can write and read anthology lists.
 */
package unnamed;

import com.vallenix.android.zebripoetry.practice.data.Anthology;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AnthologyListToken extends TypeToken<List<Anthology>> {}
