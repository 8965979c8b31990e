package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * The audience poll of the millionaire game: keys are the option ids still shown, payload the
 * vote share of each (in the same order), offset the position and count the id of the top option.
 */
public final class PollGenerator {
    public static Random random;
    public int offset;
    public int count;
    public ArrayList<Integer> keys;
    public int[] payload;

    public PollGenerator(int offset) {
        this.offset = offset;
    }

    /**
     * A bar chart of the shares: one bar per option, labelled A, B, ... by option id, the top
     * option in amber and the others in blue.
     */
    public final String buildSvgChart() {
        int width = 400;
        int height = 300;
        int barWidth = width / (keys.size() * 2);
        StringBuilder sb = new StringBuilder();
        sb.append("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"").append(width)
                .append("\" height=\"").append(height).append("\" viewBox=\"0 0 ").append(width)
                .append(' ').append(height).append("\">");
        for (int i = 0; i < keys.size(); i++) {
            int share = payload[i];
            // 100% fills the chart down to the label row: 240 px.
            int barHeight = share * 240 / 100;
            int x = barWidth / 2 + i * barWidth * 2;
            String fill = keys.get(i) == count ? "#FFC107" : "#2E66C5";
            sb.append("<rect x=\"").append(x).append("\" y=\"").append(260 - barHeight)
                    .append("\" width=\"").append(barWidth).append("\" height=\"").append(barHeight)
                    .append("\" fill=\"").append(fill).append("\"/>");
            sb.append("<text x=\"").append(x + barWidth / 2).append("\" y=\"").append(255 - barHeight)
                    .append("\" font-size=\"20\" fill=\"#ffffff\" text-anchor=\"middle\">")
                    .append(share).append("%</text>");
            sb.append("<text x=\"").append(x + barWidth / 2).append("\" y=\"290\" font-size=\"24\" fill=\"#ffffff\" text-anchor=\"middle\">")
                    .append((char) (keys.get(i) + 64)).append("</text>");
        }
        sb.append("</svg>");
        return sb.toString();
    }
}
