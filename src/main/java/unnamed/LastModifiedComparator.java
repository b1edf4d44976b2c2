/*
 * Orders files by last-modified time, oldest first; explicit comparisons avoid the overflow that
 * subtracting the two longs could cause.
 */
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

        long time1 = file1.lastModified();
        long time2 = file2.lastModified();
        return (time1 < time2) ? -1 : ((time1 == time2) ? 0 : 1);
    }
}
