/*
 * A Gson TypeToken for List<String>, so the element type survives erasure; it also keeps a
 * repository reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListToken
        extends TypeToken<List<String>>
{
    final PoetryRepository repository;
    public StringListToken(PoetryRepository repository) {
        super();
        this.repository = repository;
    }
}
