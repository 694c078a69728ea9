// Stand-in for MPAndroidChart's Legend (the stand-in charts draw none; it keeps its switch).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
