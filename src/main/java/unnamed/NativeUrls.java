package unnamed;

public final class NativeUrls
{
    private static final String[][] emptyRow = {{"empty"}};
    public static NativeHandler<Object> routes;

    static
    {
        routes = new NativeHandler<Object>();
        routes.withArguments(emptyRow);
    }

    public static String buildCorrectionQuestionUrl(
            int courseId, int problemId, long trackId)
    {
        return String.format("%s%s?%s=%d&%s=%d&%s=%d",
                             "native://",
                             "correctionQuestion",
                             "courseId",
                             courseId,
                             "questionId",
                             problemId,
                             "exerciseId",
                             trackId);
    }
}
