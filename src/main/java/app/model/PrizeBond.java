package app.model;

public class PrizeBond  {

    private int id;
    private String series;
    private String number;
    private int position;
    private int rank;
    private String label = "";
    private int year;
    private boolean selected = false;

    public PrizeBond(String series, String number, String label,int year, int position, int rank) {
        this.series = series;
        this.number = number;
        this.label = label;
        this.year = year;
        this.position = position;
        this.rank = rank;
    }

    public PrizeBond(int id, String series, String number, String label, int year, int position, int rank) {
        this.id = id;
        this.series = series;
        this.number = number;
        this.label = label;
        this.year = year;
        this.position = position;
        this.rank = rank;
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

    public int getRank() {
        return rank;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getYear() {
        return year;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public int getPosition() {
        return position;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
