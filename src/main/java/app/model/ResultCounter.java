/*
 * Accumulates two running sums, count and total, each starting at 0 and changed only by adding the
 * passed value through addCount and addTotal, alongside a title and text that are set separately.
 */
package app.model;

public class ResultCounter {
    private String title;
    private String text;
    private int count = 0;
    private int total = 0;

    public void addTotal(int value) {
        this.total += value;
    }

    public void addCount(int value) {
        this.count += value;
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
