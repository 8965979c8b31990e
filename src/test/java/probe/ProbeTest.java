package probe;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        unnamed.AppSettings.loadConfig();
        String[] names = System.getProperty("probe.list", "").split(",");
        for (String spec : names) {
            String[] p = spec.split(":");
            Intent i = new Intent();
            for (int k = 1; k < p.length; k++) { String[] kv = p[k].split("="); i.putExtra(kv[0], kv[1]); }
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.gallatec.qualera." + p[0]);
                i.setClassName("com.gallatec.ncee", c.getName());
                Activity a = Robolectric.buildActivity(c, i).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
                System.out.println("PROBE OK " + spec + " finishing=" + a.isFinishing());
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                System.out.println("PROBE FAIL " + spec + " " + r);
                for (StackTraceElement e : r.getStackTrace()) { if (e.getClassName().startsWith("unnamed") || e.getClassName().startsWith("com.")) { System.out.println("   at " + e); } }
            }
        }
    }
}
