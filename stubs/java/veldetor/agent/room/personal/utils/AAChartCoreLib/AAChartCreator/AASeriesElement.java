// Stand-in for the vendored AAChartCore kit's AASeriesElement: one series of a chart model.
package veldetor.agent.room.personal.utils.AAChartCoreLib.AAChartCreator;

public class AASeriesElement {

    /**
     * Only data and color reach AAChartView's bars. The name, negativeColor and allowPointSelect
     * are stored but never drawn, unlike in the kit.
     */
    private String name;
    private String color;
    private String negativeColor;
    private Boolean allowPointSelect;
    private Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement color(String color) {
        this.color = color;
        return this;
    }

    public AASeriesElement negativeColor(String negativeColor) {
        this.negativeColor = negativeColor;
        return this;
    }

    public AASeriesElement allowPointSelect(Boolean allowPointSelect) {
        this.allowPointSelect = allowPointSelect;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getNegativeColor() {
        return negativeColor;
    }

    public Boolean getAllowPointSelect() {
        return allowPointSelect;
    }

    public Object[] getData() {
        return data;
    }
}
