/*
 * Holds one saved prize bond: its series and number text, a label, a day-month-year date, an
 * integer id and a selection flag for the UI. The first constructor leaves id at 0. The second
 * supplies it, and there is no setter, so the id is fixed once the object is built. Everything
 * else is plain getters and setters, with no checks on the date fields.
 */
package app.model;

public class PrizeBond  {

    /**
     * PrizeBondAdapter matches bonds by this value when it removes or replaces one. Bonds built
     * with the first constructor all share 0.
     */
    private int id;
    private String series;
    private String number;
    private int month;
    private int year;
    /**
     * The initial empty string is overwritten by both constructors with whatever label is passed,
     * null included.
     */
    private String label = "";
    private int day;
    /**
     * Starts false with either constructor and changes only through setSelected.
     */
    private boolean selected = false;

    public PrizeBond(String series, String number, String label,int day, int month, int year) {
        this.series = series;
        this.number = number;
        this.label = label;
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public PrizeBond(int id, String series, String number, String label, int day, int month, int year) {
        this.id = id;
        this.series = series;
        this.number = number;
        this.label = label;
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getId() {
        return id;
    }


    public void setNumber(String number) {
        this.number = number;
    }

    public String getLabel() {
        return label;
    }

    public String getNumber() {
        return number;
    }

    public String getSeries() {
        return series;
    }

    public int getYear() {
        return year;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getDay() {
        return day;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public int getMonth() {
        return month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
