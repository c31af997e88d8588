package result;

/**
 * One finished test of a full run, as reported to TaskWorker's completion callback: the task title
 * and its detect result (0 none, 1 fail, 2 pass).
 */
public class DetectResultItem {
    public final String title;
    public final String result;

    public DetectResultItem(String title, String result) {
        this.title = title;
        this.result = result;
    }

    @Override
    public String toString() {
        return "DetectResultItem{title='" + title + "', result='" + result + "'}";
    }
}
