package app.model;

/**
 * One battery reading as the battery pages take it from ACTION_BATTERY_CHANGED.
 * A Java bean: Kotlin callers use it as properties (level, isCharging) and as getters/setters.
 */
public class BatteryInfo {
    private int level = 0;
    private int scale = 100;
    private boolean charging = false;
    private String temp = "";
    private String volt = "";
    private String technology = "";

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public int getScale() { return scale; }
    public void setScale(int scale) { this.scale = scale; }
    public boolean isCharging() { return charging; }
    public void setCharging(boolean charging) { this.charging = charging; }
    public String getTemp() { return temp; }
    public void setTemp(String temp) { this.temp = temp; }
    public String getVolt() { return volt; }
    public void setVolt(String volt) { this.volt = volt; }
    public String getTechnology() { return technology; }
    public void setTechnology(String technology) { this.technology = technology; }
}
