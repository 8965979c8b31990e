/*
 * Sets up the handwriting note screen. It builds a glyph style from an SVG font asset and loads a
 * handwriting recognizer from a JSON tokenizer config and two TFLite models. It loads themed HTML
 * into a WebView and wires a DrawPageManager that links the drawing view, the recognizer, the
 * style and the WebView. The recognizer is shared: handwritingModel and the manager's options
 * field hold the same object, and onDestroy reaches it through the manager to close its
 * interpreters. When the product is not activated, the HTML is replaced by a notice and the
 * manager's initialized flag is false. Theme colors are applied last, after every view has been
 * found and configured.
 */
package com.gallatec.qualera;

import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenvotro.nicev.DrawGroupView;
import com.zenvotro.nicev.LineTextView;
import com.zenvotro.nicev.RoundButton;
import com.google.gson.Gson;
import com.gallatec.ncee.R;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.tensorflow.lite.Interpreter;
import org.w3c.dom.Element;

import unnamed.AppSettings;
import unnamed.ColorFormatter;
import unnamed.DataHolder;
import unnamed.DrawPageManager;
import unnamed.DrawStyle;
import unnamed.GlobalCache;
import unnamed.HandwritingRecognizer;
import unnamed.LuminanceMapper;
import unnamed.MiscUtils;
import unnamed.NavigableActivity;
import unnamed.NoteClickListener;
import unnamed.NoteSlider;
import unnamed.NumberConverter;
import unnamed.PenUpListener;
import unnamed.ResourceColors;
import unnamed.ResultDispatcher;
import unnamed.ResultPresenter;
import unnamed.SettingsHolder;
import unnamed.SvgElement;
import unnamed.SvgPathNode;
import unnamed.UiUtils;
import unnamed.AssetReader;
import unnamed.CacheCrypto;

public class NoteActivity extends NavigableActivity {

    public ViewGroup parentContainer;
    public DrawGroupView inputView;
    public WebView webView;
    public DrawPageManager drawController;
    public RoundButton drawButton;
    public SettingsHolder blankNoteController;
    public DrawStyle drawStyle;
    public LineTextView titleView;
    public boolean isSaving = false;
    public HandwritingRecognizer handwritingModel;

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);

        parentContainer = (ViewGroup) findViewById(R.id.parent_container);

        View backView = findViewById(R.id.back_view);
        backView.setOnClickListener(new NoteClickListener(this, (byte) 0));
        // Empties the static list of slider instances before this screen creates its own views, so
        // entries left from an earlier screen do not remain in it.
        NoteSlider.instances.clear();
        webView = findViewById(R.id.webview);
        inputView = findViewById(R.id.draw_group_view);

        HashMap sharedMap = GlobalCache.map;
        // The font is read as SVG text and parsed into an element tree below; its path elements,
        // in document order, supply the glyphs.
        String fontSvg = AssetReader.readAsset(AppController.getInstance(), "app/svg/svgfont.txt");
        DrawStyle style = new DrawStyle();
        HashMap glyphPaths = new HashMap<>();
        style.glyphPaths = glyphPaths;
        HashMap glyphWidths = new HashMap<>();
        style.glyphWidths = glyphWidths;
        float totalWidth = 0.0F;
        style.maxHeight = 0.0F;
        style.maxWidth = 0.0F;
        // These are only starting values: maxHeight and maxWidth grow inside the loop, and
        // letterSpacing is recomputed after it.
        style.letterSpacing = 4;
        style.color = "#000000";
        style.strokeWidth = 2.0F;
        glyphPaths.clear();
        glyphWidths.clear();
        new ArrayList<>();
        Element documentElement = ResourceColors.parseXml(fontSvg).getDocumentElement();
        DataHolder svgHolder = new DataHolder((byte) 4);
        svgHolder.primary = new HashMap<>();
        // createElement builds the tree from the root element and leaves it in svgHolder.tertiary,
        // from which the path nodes are then collected.
        SvgElement.createElement(svgHolder, documentElement, null, 0);
        new Paint(1);
        ArrayList paths = ((SvgElement) svgHolder.tertiary).findElementsByTag("path");
        int size = paths.size();
        ((SvgElement) svgHolder.tertiary).removeChildren();
        // Each path of the SVG font is the glyph of the character at the same index
        for (int i = 0; i < size; i++) {
            // charAt throws if the font has more paths than the 66 characters in this string, so
            // the path count must not exceed it; with fewer paths, the later characters get no
            // glyph.
            String key = "" + "+-=1234567890.ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(i);
            SvgPathNode node = (SvgPathNode) paths.get(i);
            RectF bounds = node.getBounds();
            glyphWidths.put(key, bounds.width());
            // Shifting by -bounds.left moves each glyph so its bounding box starts at x = 0, which
            // matches the width stored for it just above.
            glyphPaths.put(key, MiscUtils.translatePath(node.getChildrenPath(), -bounds.left));
            style.maxHeight = Math.max(style.maxHeight, bounds.height());
            style.maxWidth = Math.max(style.maxWidth, bounds.width());
            totalWidth += bounds.width();
        }
        // Spacing is a sixth of the average glyph width, at least 2. For widths 30, 36 and 42, the
        // total is 108, the average 36 and the spacing 6. If the average is 9, 1.5 truncates to 1
        // and the minimum 2 applies. With no paths, 0/0 gives NaN, the cast gives 0, and the
        // spacing is 2.
        style.letterSpacing = Math.max(2, (int) (totalWidth / size / 6.0F));
        drawStyle = style;

        AppController controller = AppController.getInstance();
        String tokenizerJson = AssetReader.readAsset(controller, "ml/tokenizer_data.json");
        HandwritingRecognizer recognizer = new HandwritingRecognizer();
        recognizer.enabled = true;
        LuminanceMapper tokenizer = new LuminanceMapper();
        tokenizer.colors = new HashMap<>();
        tokenizer.counts = new HashMap<>();
        tokenizer.points = new ArrayList<>();
        tokenizer.flag = true;
        tokenizer.mode = 2;
        tokenizer.width = 60;
        tokenizer.height = 128;
        tokenizer.count = 250;
        // Gson reads numbers into a raw map as Double, which is why values pass through
        // NumberConverter and the word indices are cast to Double. formulaSize and hiddenStateSize
        // always replace the defaults of 60 and 128; the default 250 stays unless
        // inputSequenceLength is present.
        Map config = new Gson().fromJson(tokenizerJson, new HashMap().getClass());
        tokenizer.width = NumberConverter.toInt(config.get("formulaSize"));
        tokenizer.height = NumberConverter.toInt(config.get("hiddenStateSize"));
        if (config.containsKey("inputSequenceLength")) {
            tokenizer.count = NumberConverter.toInt(config.get("inputSequenceLength"));
        }
        Map wordMap = (Map) config.get("wordMap");
        tokenizer.colors = new HashMap<>();
        tokenizer.counts = new HashMap<>();
        // Builds a two-way lookup: colors maps a word to its index and counts maps the index back,
        // e.g. {"x": 3.0} gives "x"→3 and 3→"x". If two words share an index, counts keeps
        // whichever word is iterated last.
        for (String word : (Set<String>) wordMap.keySet()) {
            Integer index = ((Double) wordMap.get(word)).intValue();
            tokenizer.colors.put(word, index);
            tokenizer.counts.put(index, word);
        }
        tokenizer.points = new ArrayList<>();
        // The model input shape arrives as doubles and is stored as ints, e.g. [1.0, 128.0]
        // becomes [1, 128].
        for (Double dimension : (List<Double>) config.get("inputShape")) {
            tokenizer.points.add(Integer.valueOf(dimension.intValue()));
        }
        recognizer.luminanceMapper = tokenizer;
        // If either model fails to load, the recognizer is disabled. The encoder interpreter may
        // already be set when the decoder fails; onDestroy closes whichever interpreters are
        // non-null.
        try {
            Interpreter.Options options = new Interpreter.Options();
            MappedByteBuffer encoderBuffer = HandwritingRecognizer.loadModelFile(controller, "ml/emodel.tflite");
            recognizer.interpreter = new Interpreter(encoderBuffer, options);
            MappedByteBuffer decoderBuffer = HandwritingRecognizer.loadModelFile(controller, "ml/dmodel.tflite");
            recognizer.multiInterpreter = new Interpreter(decoderBuffer, options);
            recognizer.enabled = true;
        } catch (Exception e) {
            recognizer.enabled = false;
        }
        handwritingModel = recognizer;

        // Theme colors are substituted into the HTML template before it is loaded.
        String contents = ResourceColors.applyThemeColors(AssetReader.readAsset(this, "webres/latex_note_html.txt"));

        // Without activation, the whole page is replaced by a notice drawn in the secondary theme
        // colors.
        if (!AppSettings.activated) {
            String mainBgColor = ColorFormatter.toHex(AppController.getInstance().getColor(R.color.secBackgroundTheme));
            String mainFontColor = ColorFormatter.toHex(AppController.getInstance().getColor(R.color.secForegroundTheme));
            contents = "<html> <body style='background-color:" +
                    mainBgColor + ";color:" + mainFontColor + ";'><h2>" + "You have not activated this product. The core features have been disabled.</h2></body></html>";
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // With this base URL, relative references inside the HTML resolve against the app's assets
        // folder.
        webView.loadDataWithBaseURL("file:///android_asset/", contents,
                "text/html", "UTF-8", null);

        DrawPageManager manager = new DrawPageManager();
        manager.inputs = new ArrayList<>();
        manager.updating = false;
        manager.deferredCall = null;
        // This same map becomes the presenter's metadata below, so the manager and the presenter
        // share one variables map.
        HashMap viewMap = manager.variables = new HashMap<>();
        manager.pageCount = 8;
        manager.gson = new Gson();
        manager.initialized = false;
        manager.container = parentContainer;
        manager.drawGroup = inputView;
        manager.options = handwritingModel;
        manager.theme = drawStyle;
        manager.webView = webView;
        // drawStyle is the same object as manager.theme, so the manager sees this color change.
        drawStyle.color = "#00796B";
        ResultPresenter registry = new ResultPresenter((byte) 6);
        registry.value = new ArrayList<>();
        registry.source = parentContainer;
        registry.metadata = viewMap;
        manager.chrome = registry;
        // The earlier value of 8 is replaced by a density-scaled one, e.g. a density of 2.0 gives
        // 16; the input height is 160 times the density, 320 at that density.
        manager.pageCount = (int) (CacheCrypto.getDensity() * 8.0F);
        inputView.setInputViewHeight((int) (CacheCrypto.getDensity() * 160.0F));
        // Pen-up events from the drawing view are delivered to the manager.
        inputView.setOnPenUpEvent(new PenUpListener(manager));
        manager.applyTheme(false);
        drawController = manager;
        // The draw views are added only after the manager has its container, views, recognizer and
        // theme.
        drawController.addDrawViews(6);
        // Stays false when the product is not activated.
        drawController.initialized = AppSettings.activated;

        RoundButton addButton = findViewById(R.id.add_button);
        drawButton = findViewById(R.id.draw_button);
        drawButton.setOnClickListener(new NoteClickListener(this, (byte) 1));
        addButton.setOnClickListener(new NoteClickListener(this, (byte) 2));
        RoundButton clearAllButton = findViewById(R.id.clear_all_button);
        clearAllButton.setOnClickListener(new NoteClickListener(this, (byte) 3));
        blankNoteController = new SettingsHolder((byte) 5);
        findViewById(R.id.blank_note_button).setOnClickListener(new NoteClickListener(this, (byte) 4));
        titleView = findViewById(R.id.draw_title_view);

        inputView.setOnMenuClickEvent(new ResultDispatcher(this, (byte) 14));

        boolean isDarkTheme = UiUtils.isDarkTheme();
        boolean isLightTheme = !isDarkTheme;
        // A light theme uses a light grey background and darkens the title by a factor of 0.5; a
        // dark theme uses a dark grey and passes a factor of 2.
        String mainThemeColor = isLightTheme ? "#F5F5F5" : "#404040";

        drawController.applyTheme(isLightTheme);

        View parentView = (ViewGroup) findViewById(R.id.parent_container);
        int bgColor = ColorFormatter.parseColor(-16777216, mainThemeColor);
        parentView.setBackgroundColor(bgColor);
        int clr = ColorFormatter.adjustBrightness(isLightTheme ? 0.5f : 2f, bgColor);
        titleView.setTextColor(clr);
        titleView.invalidate();
        blankNoteController.applyTheme(isLightTheme);
    }

    @Override
    public final void onDestroy() {
        // The recognizer reached here is the same object as handwritingModel. Both of its
        // interpreters that were loaded are closed before the activity is torn down.
        HandwritingRecognizer recognizer = drawController.options;
        if (recognizer.interpreter != null) {
            recognizer.interpreter.close();
        }
        if (recognizer.multiInterpreter != null) {
            recognizer.multiInterpreter.close();
        }
        super.onDestroy();
    }

    @Override
    public final String getScreenName() {
        return "note";
    }

}
