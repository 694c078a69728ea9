// Stand-in for MPAndroidChart's BarData: bar data sets, their bar width and grouping.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Puts the i-th entries of all sets side by side in group i. Each group is
     * groupSpace + sets * (barWidth + barSpace) wide; group 0 starts at fromX, and each entry's x
     * becomes the centre of its bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = dataSets.size();
        float groupWidth = groupSpace + sets * (barWidth + barSpace);
        int groups = 0;
        for (BarDataSet set : dataSets) {
            groups = Math.max(groups, set.getEntryCount());
        }
        for (int group = 0; group < groups; group++) {
            float left = fromX + group * groupWidth + groupSpace / 2f;
            for (int s = 0; s < sets; s++) {
                BarDataSet set = dataSets.get(s);
                if (group < set.getEntryCount()) {
                    set.getEntryForIndex(group).setX(left + s * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f);
                }
            }
        }
    }
}
