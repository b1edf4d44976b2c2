package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface NpsConfigProvider {

	/**
	 * May return null, so callers must handle the case where no category is present.
	 */
	@Nullable
	String getCategory();

	/**
	 * Declared non-null, so implementations must always return a name.
	 */
	@NonNull
	String getProductName();

	int getProjectId();

	int getProductId();

}
