/*
 * Groups CandidateView blanks in a list and forwards text size changes to each of them; it reports
 * no index display.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BlankContainer implements ClozeBlank
{
    public List<CandidateView> blanks = new ArrayList<CandidateView>();
    private int questionIndex;

    public CandidateView getBlank(int index)
    {
        // Throws IndexOutOfBoundsException when index is outside 0..size-1.
        return blanks.get(index);
    }

    @Override
    public void setTextSizePx(float textSize)
    {
        for (CandidateView blankView : blanks)
        {
            blankView.setTextSizePx(textSize);
        }
    }

    @Override
    public void setBound(Bounds bound)
    {
    }

    @Override
    public int getQuestionIndex()
    {
        return questionIndex;
    }

    @Override
    public boolean isShowIndex()
    {
        return false;
    }
}
