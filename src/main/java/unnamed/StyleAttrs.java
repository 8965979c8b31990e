/*
 * Holds five constant int arrays with 5, 8, 10, 12 and 2 entries. Each array lists its values in
 * ascending order, so a value's index within its array follows from that order; inserting a value
 * keeps the sort and shifts the indices of all larger entries.
 */
package unnamed;

public abstract class StyleAttrs {
    public static final int[] compatAttrs = {
            16843173,
            16843551,
            16844359,
            2130968630,
            2130969383
    };
    public static final int[] chipAttrs = {
            2130969244,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969249,
            2130969250,
            2130969251
    };
    public static final int[] shapeAttrs = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969242,
            2130969252,
            2130969253,
            2130969254,
            2130970163
    };
    public static final int[] textAttrs = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    public static final int[] borderAttrs = {
            16843173,
            16844052
    };
}
