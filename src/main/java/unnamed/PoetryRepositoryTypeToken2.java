package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Same List<String> token as PoetryRepositoryTypeToken1, kept as its own class.
 */
public final class PoetryRepositoryTypeToken2
        extends TypeToken<List<String>>
{
    final PoetryRepository repository;
    public PoetryRepositoryTypeToken2(PoetryRepository repository) {
        super();
        this.repository = repository;
    }
}
