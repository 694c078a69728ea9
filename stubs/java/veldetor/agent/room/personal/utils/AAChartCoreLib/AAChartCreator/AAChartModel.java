// Stand-in for the vendored AAChartCore kit's AAChartModel: the settings and series of a chart,
// set builder-style.
package veldetor.agent.room.personal.utils.AAChartCoreLib.AAChartCreator;

public class AAChartModel {

    private String title;
    private String chartType;
    private String backgroundColor;
    private String[] categories;
    private Boolean dataLabelsEnabled;
    private String axesTextColor;
    /**
     * Grid line widths, marker settings, tooltip options, decimals, zoom, value suffix, legend and
     * title are only stored: AAChartView draws none of them, whereas the kit's renderer applies
     * each to the chart.
     */
    private Float xAxisGridLineWidth;
    private Float yAxisGridLineWidth;
    private Float markerRadius;
    private Boolean tooltipEnabled;
    private Boolean tooltipCrosshairs;
    private Boolean yAxisAllowDecimals;
    private String markerSymbolStyle;
    private String markerSymbol;
    private String zoomType;
    private String tooltipValueSuffix;
    private Boolean legendEnabled;
    private AASeriesElement[] series;

    /**
     * Every field starts null here, whereas the kit's model constructor fills in defaults, so
     * unset colours fall back on AAChartView's own choices.
     */
    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel axesTextColor(String axesTextColor) {
        this.axesTextColor = axesTextColor;
        return this;
    }

    public AAChartModel xAxisGridLineWidth(Float xAxisGridLineWidth) {
        this.xAxisGridLineWidth = xAxisGridLineWidth;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    public AAChartModel markerRadius(Float markerRadius) {
        this.markerRadius = markerRadius;
        return this;
    }

    public AAChartModel tooltipEnabled(Boolean tooltipEnabled) {
        this.tooltipEnabled = tooltipEnabled;
        return this;
    }

    public AAChartModel tooltipCrosshairs(Boolean tooltipCrosshairs) {
        this.tooltipCrosshairs = tooltipCrosshairs;
        return this;
    }

    public AAChartModel yAxisAllowDecimals(Boolean yAxisAllowDecimals) {
        this.yAxisAllowDecimals = yAxisAllowDecimals;
        return this;
    }

    public AAChartModel markerSymbolStyle(String markerSymbolStyle) {
        this.markerSymbolStyle = markerSymbolStyle;
        return this;
    }

    public AAChartModel markerSymbol(String markerSymbol) {
        this.markerSymbol = markerSymbol;
        return this;
    }

    public AAChartModel zoomType(String zoomType) {
        this.zoomType = zoomType;
        return this;
    }

    public AAChartModel tooltipValueSuffix(String tooltipValueSuffix) {
        this.tooltipValueSuffix = tooltipValueSuffix;
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getChartType() {
        return chartType;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String[] getCategories() {
        return categories;
    }

    public Boolean getDataLabelsEnabled() {
        return dataLabelsEnabled;
    }

    public String getAxesTextColor() {
        return axesTextColor;
    }

    public Boolean getLegendEnabled() {
        return legendEnabled;
    }

    public AASeriesElement[] getSeries() {
        return series;
    }
}
