/*
 * Builds and drives an AI tutor chat panel backed by a WebView. The constructor sets up a
 * ChatRequestBuilder (history limit 10, temperature 0.1, tool definitions read from an asset JSON
 * file), inflates the window layout, wires its buttons and loads a colored HTML template. Typed
 * input flows from sendInput into addUserMessages, which renders the text, appends user
 * ChatMessages to the builder's shared message list, disables input and sends the request. Agent
 * text is rendered through addAgentReply, and restoreHistory rebuilds both the view and the
 * context from saved messages. Every render goes through formatMessage and a single AddElement
 * JavaScript call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvotro.nicev.RoundButton;
import com.zenvotro.nicev.WrappedInputBox;
import com.google.gson.Gson;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;
import com.qualera.db.UserTable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TutorWindow {
   public final NavigableActivity activity;
   public final WebView webView;
   public final EditText inputBox;
   public final ImageButton sendButton;
   public final ImageButton speechButton;
   public final ImageButton attachButton;
   public final ChatMediaStore inputController;
   public final RoundButton voiceButton;
   public final ViewGroup root;
   public final Callback listener;
   public final ChatRequestBuilder chatConfig;
   public String lastPrompt;
   public final TextView statusView;
   public boolean readAloud;
   public final Runnable onClose;

   public TutorWindow(NavigableActivity activity, Callback listener, Runnable onClose) {
      this.lastPrompt = "";
      this.readAloud = false;
      this.activity = activity;
      this.listener = listener;
      this.onClose = onClose;
      // The tool handler is stored as the tool set's extra. The functions list is shared by
      // reference, so the entries added below are exactly what config.toolSet holds.
      ToolCallHandler toolHandler = new ToolCallHandler();
      ChatRequestBuilder config = new ChatRequestBuilder();
      config.messages = new ArrayList();
      // maxMessages caps how many saved messages restoreHistory puts back into the context.
      // trimCount starts at 0 and grows with each batch of user messages.
      config.maxMessages = 10;
      config.temperature = 0.1F;
      config.freeTier = null;
      config.paidTier = null;
      config.streaming = false;
      config.trimCount = 0;
      config.maxContext = 0;
      config.options = null;
      config.systemPrompt = "";
      config.apiClient = new ApiClient((byte)13);
      TypedHolder2 toolSet = new TypedHolder2((byte)1, false);
      ArrayList functions = new ArrayList();
      toolSet.value = functions;
      config.toolSet = toolSet;
      toolSet.extra = toolHandler;
      functions.clear();

      // The catch sits outside the loop, so a bad entry, such as one without a parameters map,
      // stops loading at that point while functions already added stay in the list.
      try {
         String json = AssetReader2.readAsset(AppController.getInstance().getApplicationContext(), "ai/ai_functions_file.txt");
         // Parsed against a raw ArrayList, Gson turns each JSON object into a map, which the cast
         // below relies on.
         for (Object entry : new Gson().fromJson(json, new ArrayList().getClass())) {
            NamedValue function = new NamedValue();
            function.function = null;
            function.type = "function";
            // Each entry is an OpenAI-style function: name, description and a parameters schema.
            Map definition = (Map)entry;
            Map parameters = (Map)definition.get("parameters");
            function.function = new ToolFunction();
            function.function.name = (String)definition.get("name");
            function.function.description = (String)definition.get("description");
            function.function.parameterType = (String)parameters.get("type");
            function.function.properties = (Map)parameters.get("properties");
            function.function.required = (List)parameters.get("required");
            functions.add(function);
         }
      } catch (Exception e) {
         // without a readable functions file the tutor runs without tools
      }

      this.chatConfig = config;
      this.chatConfig.paidTier = new TutorChatListener(this);
      this.chatConfig.freeTier = new TutorChatListener(this);
      // Inflated without a parent, so this constructor does not attach the returned root to any
      // view.
      this.root = (ViewGroup)LayoutInflater.from(activity).inflate(R.layout.lecture_tutor_window, null);
      this.webView = (WebView)this.root.findViewById(R.id.webview);
      this.inputBox = (EditText)this.root.findViewById(R.id.text_box);
      this.sendButton = (ImageButton)this.root.findViewById(R.id.send_button);
      this.speechButton = (ImageButton)this.root.findViewById(R.id.speech_button);
      this.attachButton = (ImageButton)this.root.findViewById(R.id.attach_button);
      this.voiceButton = (RoundButton)this.root.findViewById(R.id.voice_btn);
      RoundButton restartButton = (RoundButton)this.root.findViewById(R.id.restart_button);
      RoundButton settingsButton = (RoundButton)this.root.findViewById(R.id.settings_btn);
      this.statusView = (TextView)this.root.findViewById(R.id.status_view);
      // The status line stays hidden until setInputEnabled(false) shows the thinking text.
      this.statusView.setVisibility(View.GONE);
      // JavaScript must be enabled because every message is rendered by calling AddElement through
      // evaluateJavascript.
      this.webView.getSettings().setJavaScriptEnabled(true);
      this.sendButton.setOnClickListener(new ClickDispatcher3(this, (byte)0));
      this.speechButton.setOnClickListener(new ClickDispatcher3(this, (byte)1));
      this.attachButton.setOnClickListener(new ClickDispatcher3(this, (byte)2));
      ClientOptions options = new ClientOptions(activity, (byte)2);
      this.inputController = new ChatMediaStore(activity, options);
      restartButton.setOnClickListener(new ToolbarClickListener(this, (byte)0));
      this.voiceButton.setOnClickListener(new ToolbarClickListener(this, (byte)1));
      settingsButton.setOnClickListener(new ToolbarClickListener(this, (byte)2));
      this.webView.setWebViewClient(new ChartViewClient(this, (byte)1));
      String templatePath = AppSettings.aiChatHtmlFile;
      // The template path comes from AppSettings, and ResourceColors substitutes its colors before
      // the page is loaded.
      DialogUtils.loadHtml(this.webView, ResourceColors.applyColors(AssetReader2.readAsset(AppController.getInstance().getApplicationContext(), templatePath)));
   }

   /**
    * Turns one message into a URL-encoded HTML row. URLEncoder turns quotes into %27 and spaces
    * into +, so the result can sit inside the single-quoted AddElement('...') call without ending
    * the string literal.
    */
   public static String formatMessage(String text, boolean fromAgent) {
      if (fromAgent) {
         Pattern textPattern = MediaResources.CUSTOM_URL_PATTERN;
         // Agent text is not HTML-encoded. Three passes run in order: plotfunc[...] markers, with
         // any backticks and line breaks around them, are rewritten first, then chart tags, then
         // map tags.
         String withPlots = (new SubstitutionRule("[`\r\n]*plotfunc\\[([^\\[\\]]+)\\][`\r\n]*", (byte)0)).apply(text);
         HashMap chartNames = MediaResources.imageCache;
         // The chart name table lives in the static MediaResources.imageCache and is filled by the
         // first call that finds it empty; later calls reuse it.
         if (chartNames.isEmpty()) {
            chartNames.put("bar", "Statistics: Bar Chart");
            chartNames.put("pie", "Statistics: Pie Chart");
            chartNames.put("line", "Statistics: Line Chart");
            chartNames.put("scatter", "Statistics: Scatter Plot");
         }

         Gson gson = new Gson();
         String withCharts = (new ChartTagReplacer(gson, chartNames)).apply(withPlots);
         Gson mapGson = new Gson();
         text = (new MapFunc(mapGson)).apply(withCharts);
      } else {
         Matcher matcher = MediaResources.MEDIA_URL_PATTERN.matcher(text);
         if (matcher.find()) {
            text = StringUtil.concatThree("<img src=\"", TextUtils.htmlEncode(StringUtil.concat("custom://image/", matcher.group(1))), "\" alt=\"Diagram\" style=\"width:80%;left:10%;max-width:512px;height:auto;\"></img>");
         } else {
            text = TextUtils.htmlEncode(text);
         }
      }

      String prefix;
      if (fromAgent) {
         prefix = "<div class='row'><div class='col-xs-12'><div class='agent'><p>";
      } else {
         prefix = "<div class='row'><div class='col-xs-12'><div  class='user'><p>";
      }

      String html = StringUtil.concatThree(prefix, text, "</p></div></div></div>");

      try {
         html = URLEncoder.encode(html, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         // UTF-8 is always supported
      }

      return html;
   }

   /**
    * Only the text box and the send and speech buttons are toggled. While input is disabled the
    * status line shows the ai_thinking string; enabling hides and clears it.
    */
   public final void setInputEnabled(boolean enabled) {
      this.inputBox.setEnabled(enabled);
      this.sendButton.setEnabled(enabled);
      this.speechButton.setEnabled(enabled);
      TextView status = this.statusView;
      String statusText;
      if (enabled) {
         status.setVisibility(View.GONE);
         statusText = "";
      } else {
         status.setVisibility(View.VISIBLE);
         statusText = this.root.getContext().getString(R.string.ai_thinking);
      }

      status.setText(statusText);
   }

   public final void sendInput() {
      // Whitespace-only input is ignored and left in the box; otherwise the box is cleared before
      // the text is sent.
      String text = this.inputBox.getText().toString().trim();
      if (!text.isEmpty()) {
         this.inputBox.setText("");
         ArrayList single = new ArrayList(1);
         // The one-item list is copied into an ArrayList because addUserMessages takes that type.
         List messages = ViewStringUtils.addAndUnmodifiableList(text, single, text, single);
         this.addUserMessages(new ArrayList(messages));
      }
   }

   /**
    * Builds the account and preference dialog from stored values. Defaults are filled first, then
    * the email comes from UserTable, and the auth key, token counts, model (default OPENAI-LOW)
    * and max context (default 16) come from PreferenceStore.
    */
   public final void showSettingsDialog() {
      HeicUiController controller = new HeicUiController(0);
      controller.dialog = null;
      Context context = this.activity;
      controller.activity = context;
      UserAccount settings = new UserAccount();
      settings.username = "";
      settings.userId = "";
      settings.credits = 0;
      settings.email = "";
      settings.authKey = "";
      settings.freeTokens = 0;
      settings.paidTokens = 0;
      settings.model = "";
      settings.maxContext = 16;
      PreferenceStore store = PreferenceStore.getInstance();
      settings.email = UserTable.getInstance().email;
      settings.authKey = store.readString("lecture_set_auth");
      SharedPreferences preferences = (SharedPreferences)store.preferences;
      settings.model = preferences.getString("lecture_set_model", "OPENAI-LOW");
      settings.freeTokens = store.readInt("lecture_set_free_tok");
      settings.paidTokens = store.readInt("lecture_set_paid_tok");
      settings.maxContext = preferences.getInt("lecture_set_max_context", 16);
      controller.accountState = settings;
      int wrapperHeight = (int)context.getResources().getDimension(R.dimen.wrapper_height);
      int spinnerHeight = (int)context.getResources().getDimension(R.dimen.wrapped_view_height);
      FormBuilder form = UiUtils.createFormDialog(context).form;
      controller.addLabel(form, "Account");
      TextView emailBox = (TextView)form.addLabel("Email Address", 1.0F, wrapperHeight, settings.email, true, "").getInputBox();
      controller.actionButton = controller.createButton(R.drawable.ic_edit, R.color.colorBlue, "Create");
      controller.changeButton = controller.createButton(R.drawable.reset, R.color.colorGreen, "Reset");
      form.addView((RoundButton)controller.actionButton, 0.5F, false);
      form.addView((RoundButton)controller.changeButton, 0.5F, false);
      controller.addLabel(form, "AI Tokens");
      // The paid and free token boxes are kept on the controller in its handler and emailLabel
      // fields.
      controller.handler = (TextView)form.addLabel("Paid", 0.5F, wrapperHeight, ListUtils.formatNumber(settings.paidTokens), false, "").getInputBox();
      controller.emailLabel = (TextView)form.addLabel("Free", 0.5F, wrapperHeight, ListUtils.formatNumber(settings.freeTokens), false, "").getInputBox();
      controller.retryButton = controller.createButton(R.drawable.ic_buy, R.color.colorBlue, "Buy");
      controller.submitButton = controller.createButton(R.drawable.transaction, R.color.colorGreen, "Refresh");
      form.addView((RoundButton)controller.retryButton, 0.5F, false);
      form.addView((RoundButton)controller.submitButton, 0.5F, false);
      controller.addLabel(form, "Preference");
      String[] models = new String[]{"OPENAI-LOW", "OPENAI-HIGH", "GEMINI-LOW", "GEMINI-HIGH"};
      // The hint follows the stored model's suffix: any model ending in LOW gets the affordable
      // text, and every other model gets the accuracy text.
      WrappedInputBox modelBox = form.addSpinnerFromArray("AI Tutor Model", 1.0F, spinnerHeight, new String[]{"OPENAI-LOW", "OPENAI-HIGH", "GEMINI-LOW", "GEMINI-HIGH"}, settings.model, true, "", new SpinnerSelectionListener(controller, models, (byte)12));
      controller.tokenList = modelBox;
      modelBox.setAddFeedback(true);
      ((WrappedInputBox)controller.tokenList).setFeedbackText(settings.model.endsWith("LOW") ? "Affordable and accurate" : "Increased accuracy but more expensive");
      Spinner modelSpinner = (Spinner)((WrappedInputBox)controller.tokenList).getInputBox();
      String[] contextSizes = new String[]{"2", "4", "6", "8", "10", "12", "14", "16", "18", "20", "24", "32", "40"};
      // The current max context is turned into a string to preselect its entry, so 16 selects
      // "16". A stored value outside the list, such as 15, has no matching entry.
      WrappedInputBox contextBox = form.addSpinnerFromArray("Max. Prior Messages", 1.0F, spinnerHeight, contextSizes, ViewStringUtils.appendIntAndString(new StringBuilder(), settings.maxContext, ""), true, "", new SpinnerSelectionListener(controller, contextSizes, (byte)13));
      contextBox.setAddFeedback(true);
      contextBox.setFeedbackText("Max. no. of prior messages used in AI response");
      ((RoundButton)controller.actionButton).setOnClickListener(new SettingsButtonListener(controller, (byte)0));
      ((RoundButton)controller.changeButton).setOnClickListener(new SettingsButtonListener(controller, (byte)1));
      ((RoundButton)controller.retryButton).setOnClickListener(new SettingsButtonListener(controller, (byte)2));
      ((RoundButton)controller.submitButton).setOnClickListener(new SettingsButtonListener(controller, (byte)3));
      // Every view is assigned to the controller before updateAccountViews and showAccountDialog
      // run, and the scroll view is stored just before the dialog is shown.
      controller.updateAccountViews();
      controller.corners = form.scrollView;
      controller.showAccountDialog(true);
   }

   /**
    * Renders the texts first, then appends each one as a user-role ChatMessage to the builder's
    * message list, raises trimCount by the batch size, disables input and sends the request. One
    * message moves trimCount from 0 to 1. Input is not re-enabled here.
    */
   public final void addUserMessages(ArrayList messages) {
      this.appendMessages(messages, false);
      ChatRequestBuilder config = this.chatConfig;
      int count = messages.size();

      for(int index = 0; index < count; ++index) {
         String text = (String)messages.get(index);
         ChatMessage message = new ChatMessage();
         message.content = "";
         message.role = "";
         message.toolCalls = new ArrayList();
         message.toolResults = new ArrayList();
         message.toolCallId = "";
         message.content = text;
         message.role = "user";
         config.messages.add(message);
      }

      config.trimCount += messages.size();
      this.setInputEnabled(false);
      config.sendChatRequest();
   }

   /**
    * Appends to the builder's message list rather than replacing it. With 15 saved messages and
    * maxMessages 10, firstKept is 5, so indices 5 to 14 become context. Every user or assistant
    * message with non-blank content is rendered, including the older ones.
    */
   public final void restoreHistory(String prompt, List history) {
      this.lastPrompt = prompt;
      int size = history.size();
      ChatRequestBuilder config = this.chatConfig;
      // only the most recent messages are kept as context for the next request
      int firstKept = Math.max(0, size - config.maxMessages);
      String html = "";

      for(int index = 0; index < history.size(); ++index) {
         ChatMessage message = (ChatMessage)history.get(index);
         if (index >= firstKept) {
            config.messages.add(message);
         }

         // Messages with other roles, or with blank content, enter the context when recent enough
         // but are never shown.
         if (("user".equalsIgnoreCase(message.role) || "assistant".equalsIgnoreCase(message.role)) && !TextUtils2.isBlank(message.content)) {
            html = (new StringBuilder(html)).append(formatMessage(message.content, "assistant".equalsIgnoreCase(message.role))).toString();
         }
      }

      // All rows are joined into one string and added with a single script call; with nothing to
      // show, AddElement receives an empty string.
      this.webView.evaluateJavascript("javascript:AddElement('" + html + "')", null);
   }

   /**
    * Only renders the agent text; it does not add it to the builder's message list.
    */
   public final void addAgentReply(String text) {
      ArrayList single = new ArrayList(1);
      List messages = ViewStringUtils.addAndUnmodifiableList(text, single, text, single);
      this.appendMessages(new ArrayList(messages), true);
   }

   /**
    * Concatenates the formatted rows in list order and hands them to AddElement in one call.
    */
   public final void appendMessages(ArrayList messages, boolean fromAgent) {
      String html = "";

      for(int index = 0; index < messages.size(); ++index) {
         html = (new StringBuilder(html)).append(formatMessage((String)messages.get(index), fromAgent)).toString();
      }

      this.webView.evaluateJavascript("javascript:AddElement('" + html + "')", null);
   }
}
