/*
 * Holds two text values, number and tips, set either through the two-argument constructor or
 * through the setters.
 */
package veldetor.agent.room.personal.ui.fragment.marketing_customers.model;

public class MarketingCustomersAllListOpen {

    private String number;
    private String tips;

    /**
     * The no-argument constructor leaves both fields null until the setters run.
     */
    public MarketingCustomersAllListOpen() {
    }

    public MarketingCustomersAllListOpen(String number, String tips) {
        this.number = number;
        this.tips = tips;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
