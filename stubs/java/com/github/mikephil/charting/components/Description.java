// Stand-in for MPAndroidChart's Description: the chart's caption (empty, the app switches it off).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
