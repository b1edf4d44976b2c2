package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for List<String>. The repository reference is stored but not read here.
 */
public final class PoetryRepositoryTypeToken1
        extends TypeToken<List<String>>
{
    final PoetryRepository repository;
    public PoetryRepositoryTypeToken1(PoetryRepository repository) {
        super();
        this.repository = repository;
    }
}
