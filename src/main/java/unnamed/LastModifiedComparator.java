package unnamed;

import java.io.File;
import java.util.Comparator;

final class LastModifiedComparator
        implements Comparator
{
    @Override
    public final int compare(Object a, Object b)
    {
        File file1 = (File) a;
        File file2 = (File) b;

        // Orders files oldest-modified first.
        return (file1.lastModified() < file2.lastModified()) ? -1 : 1;
    }
}
