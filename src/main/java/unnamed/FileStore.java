/*
 * Maps keys to files in one subdirectory of the shared storage directory. The constructor creates
 * both directories. It calls getSubDirName, so a subclass's getSubDirName must work before that
 * subclass's own fields are set.
 */
package unnamed;

import java.io.File;

/**
 * 基于存储目录的文件存储的基本单位。
 */
public abstract class FileStore {

    /**
     * 文件保存的子目录
     */
    protected abstract String getSubDirName();

    /**
     * 建立有效的文件名
     */
    public abstract String getFileName(String key);

    public FileStore() {
        FileUtils.ensureDirectory(DeviceUtils2.getStorageDir());
        FileUtils.ensureDirectory(getDirectory());
    }

    /**
     * 获取文件保存的目录。
     */
    private File getDirectory() {
        return new File(DeviceUtils2.getStorageDir(), getSubDirName());
    }

    /**
     * 获取文件保存的路径。
     */
    public final File getFile(String key) {
        return new File(getDirectory(), getFileName(key));
    }
}
