/*
 * Checked exception family for download failures, with three subclasses that each fix their own
 * message: a failed file, too little space, and an interrupted download thread. The base
 * constructor is protected, so instances come from subclasses or from inside this package, and
 * catching DownloadException covers all three.
 */
package com.zensazo.android.common.download.exception;

public class DownloadException extends Exception {
    private static final long serialVersionUID = -4150881798639519185L;

    private static final String EXCEPTION_SPACE_NOT_ENOUGH = "download space not enough!";
    private static final String EXCEPTION_FILE_ERROR = "download file failed!";
    private static final String EXCEPTION_THREAD_INTERRUPT = "download thread is interrupt!";

    protected DownloadException(String s) {
        super(s);
    }

    public static class DownloadFileErrorException extends DownloadException {
        private static final long serialVersionUID = 4591682854444162555L;

        public DownloadFileErrorException() {
            super("download file failed!");
        }

    }

    public static class DownloadSpaceNotEnoughException extends DownloadException {
        private static final long serialVersionUID = 6068061951772885104L;

        public DownloadSpaceNotEnoughException() {
            super("download space not enough!");
        }
    }

    public static class DownloadThreadInterruptException extends DownloadException {
        private static final long serialVersionUID = -5966124686304110782L;

        public DownloadThreadInterruptException() {
            super("download thread is interrupt!");
        }
    }
}
