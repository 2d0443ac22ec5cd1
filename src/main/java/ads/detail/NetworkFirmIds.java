/*
 * Holds the network firm id constants that key the gatherers' class maps.
 */
package ads.detail;

public class NetworkFirmIds{
    public static final int TOUTIAO = 15;
    public static final int GDT = 8;
    public static final int BAIDU = 22;
    public static final int KUAISHOU = 28;
    public static final int TOUTIAO_ALT = 46;
}
