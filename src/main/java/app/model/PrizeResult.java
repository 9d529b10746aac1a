/*
 * Holds one prize row of a draw, with the annotated fields mapped from JSON keys through Gson.
 * ResultAdapter.calculateResults fills numbers, won and matches afterwards. It splits
 * prizeBondNumbers into numbers and stores a parallel boolean array in matches, so getNumber and
 * isMatched index the same entry.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class PrizeResult {

    @SerializedName("id")
    private int id;
    @SerializedName("draw_no")
    private int drawNo;
    @SerializedName("prize_no")
    private int prizeNo;
    @SerializedName("prize")
    private int prize;
    @SerializedName("prize_bond_numbers")
    private String prizeBondNumbers;
    /**
     * Stays null until setNumbers is called, so getNumber fails before the calculation has run.
     */
    private String[] numbers;

    /**
     * Set to true by the calculation when any entry matches a saved bond. It is never reset to
     * false there.
     */
    private boolean won;

    public PrizeResult(int id, int drawNo, int prizeNo, int prize, String prizeBondNumbers) {
        this.drawNo = drawNo;
        this.id = id;
        this.prize = prize;
        this.prizeBondNumbers = prizeBondNumbers;
        this.prizeNo = prizeNo;
    }

    public int getDrawNo() {
        return drawNo;
    }

    public int getId() {
        return id;
    }

    public int getPrize() {
        return prize;
    }

    public String getPrizeBondNumbers() {
        return prizeBondNumbers;
    }

    public int getPrizeNo() {
        return prizeNo;
    }

    public String[] getNumbers() {
        return numbers;
    }

    public boolean isWon() {
        return won;
    }

    public void setWon(boolean won) {
        this.won = won;
    }

    public void setMatches(boolean[] matches) {
        this.matches = matches;
    }

    public void setNumbers(String[] numbers) {
        this.numbers = numbers;
    }

    /**
     * Valid only after setMatches. Entries that are not seven characters long stay false.
     */
    public boolean isMatched(int rank) {
        return matches[rank];
    }

    public String getNumber(int rank) {
        return numbers[rank];
    }

    private boolean[] matches;

}
