/*
 * Upload policy that allows upload regardless of count or size and batches one entry at a time.
 */
package unnamed;

final class FrogListener
        implements UploadPolicy
{
    final FrogClientHolder holder;

    FrogListener(FrogClientHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final boolean shouldUpload(int count, int size)
    {
        return true;
    }

    @Override
    public final int getBatchSize()
    {
        return 1;//等同于，每收集齐1条日志即上传

    }
}
