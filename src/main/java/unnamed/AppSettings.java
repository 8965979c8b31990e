/*
 * Holds app-wide settings as static fields that loadConfig fills from a decrypted JSON asset plus
 * currency and country assets; until it succeeds, the defaults declared here apply. During the
 * load it wipes stored preferences on a version change, derives the device and activation keys,
 * checks the stored key, sends the first-launch notifications, requests a messaging token and
 * subscribes to topics. replacePlaceholders, formatPriceLabel and getPriceAndCurrency read the
 * fields and currencyRates that loadConfig sets, so their results reflect the config only after it
 * has run. The phone helpers rewrite local numbers into a +234 form.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.qualera.AppController;
import com.qualera.db.UserTable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Abstract and holding only static members, so every value written by loadConfig is shared with
 * every caller of the other methods.
 */
public abstract class AppSettings {

    public static String productName;
    public static String productShortName;
    public static String productVersion;
    public static String authorId;

    public static String revision = "1";

    /**
     * Set to the parsed countries asset, a LinkedHashMap whose insertion order follows the file;
     * its values are also upper-cased into countryList.
     */
    public static Map countryNames;

    /**
     * Raw text of the questioncount config key, or null when that key is absent.
     */
    public static String questionCount;

    /**
     * These defaults stay in effect until loadConfig replaces them; after a load, a missing config
     * key leaves the field null rather than keeping the default.
     */
    public static String supportEmail = "";
    public static String supportPhone = "08000000001, 08000000002";
    public static String facebookPage = "https://www.facebook.com/examplepage";
    public static String about = "";

    public static String websitePages = "";
    public static String smsParserNumber = "08000000003";
    public static String examName = "";
    /**
     * Numeric text: formatPriceLabel and getPriceAndCurrency parse it with Double.valueOf, so a
     * non-numeric value makes them throw.
     */
    public static String unitPrice = "1500";

    /**
     * Lines may end in \r\n or \n; loadConfig scans each line for a bank-name entry to fill
     * bankNames.
     */
    public static String bankAccount = "Bank Name: GTBank\r\nAccount Number: 1234567890\r\nAccount Name: Example Learning Limited\r\nAccount Type: Current\r\n\r\nBank Name: Zenith\r\nAccount Number: 1234567890\r\nAccount Name: Example Learning Limited\r\nAccount Type: Current";
    public static String office = "";

    public static String playStoreLink = "";
    /**
     * Each flag is later set by Boolean.valueOf, which yields true only for the text true in any
     * case; a missing key or any other text gives false.
     */
    public static Boolean allowPin = true;
    public static Boolean allowBuy = true;
    public static Boolean allowSalesPointPay = true;
    public static Boolean allowCardPay = true;
    public static Boolean allowBankPay = true;

    /**
     * Final, so loadConfig appends to this same list instead of replacing it; this class only ever
     * adds to it.
     */
    public static final ArrayList<String> bankNames = new ArrayList<>();

    /**
     * Label-to-link map built from WebsitePages lines of the form label|link; a repeated label
     * keeps the last link.
     */
    public static final LinkedHashMap extraLinks = new LinkedHashMap();
    public static String guardianUrl = "";
    public static String channelUrl = "";
    public static String whatsappNumber = "";

    /**
     * True only when guardianUrl, trimmed, matches the http or https pattern checked in
     * loadConfig.
     */
    public static boolean guardianUrlValid = false;
    /**
     * Folder prefix for the encrypted config path and for advert paths.
     */
    public static final String resFolder = "res";
    public static final String miscFolder = "misc";
    public static final String settingsFile = "ssetting.tds";
    /**
     * Name of the encrypted config; whether it exists under the rep and lecture folders also
     * decides repFlag and lectureFlag.
     */
    public static final String configFile = "mconf.tdl";
    /**
     * Becomes true only after every step of loadConfig completes; while it is false, each call
     * repeats the whole load.
     */
    public static boolean configLoaded = false;
    public static String notActivatedText = "";
    public static String dictionaryNotActivatedText = "";
    public static String activationKey;
    /**
     * deviceKey is the generated device id shown for [ProductKey]; activationKey is the value
     * stored under act_key.
     */
    public static String deviceKey;

    /**
     * Requests a messaging token and hands it to the listener.
     */
    public static void fetchFcmToken() {

        // Fetch the messaging token and hand it to the listener
        FirebaseMessaging.getInstance().getToken().addListener(new ChunkEncoder((byte) 14));
    }

    /**
     * Shared Gson instance; loadConfig declares a local gson that shadows it and uses that
     * instead.
     */
    public static final Gson gson = new Gson();

    /**
     * Whether this path exists as an asset decides ducFlag.
     */
    public static final String ducFile = DialogUtils.joinPath("app", "duc.txt");

    static {
        DialogUtils.joinPath("app", "vad.txt");
    }

    /**
     * These feature flags keep their defaults until loadConfig sets each one from whether its
     * marker asset exists.
     */
    public static boolean statFlag = true;
    public static boolean litFlag = true;
    public static boolean ducFlag = true;
    public static boolean repFlag = true;
    public static boolean lectureFlag = false;

    public static final String appBrand = "QualeRa";

    /**
     * Set by loadConfig to joinPath of the rep folder name alone.
     */
    public static String repPath = "";
    public static final String repFolderName = "rep";

    public static final String countriesFile = "countries.txt";
    public static final String currencyFile = "currency.txt";

    public static final String mapConfFile = DialogUtils.joinPath("map", "map.conf");

    /**
     * Maps an upper-cased key to a NamedWeight whose name is the currency label and whose weight
     * is the rate multiplied into unitPrice.
     */
    public static HashMap currencyRates = new HashMap();
    public static ArrayList countryList = new ArrayList();

    /**
     * Runs the full load only while configLoaded is false. The steps run in a fixed order because
     * later ones read fields set by earlier ones: keys must exist before placeholders are
     * replaced, and currency rates before prices are formatted. Any exception jumps to an empty
     * catch, leaving configLoaded false and keeping whatever fields were already assigned.
     */
    public static void loadConfig(){

        Context _ctx_ = AppController.getContext();
        if(!configLoaded){

            // Resolves to res/mconf.tdl.
            String encFile = resFolder + "/" + configFile;
            String encContent = AssetReader2.readFileText(_ctx_, encFile);
            try {
                encContent = CacheCrypto.decrypt(encContent,"CONFIG_KEY_PLACEHOLDER","CONFIG_KEY_PLACEHOLDER");
                Gson gson = new Gson();
                // Parsing with the raw HashMap class lets Gson pick value types itself: JSON
                // strings become String, numbers Double and nested objects LinkedTreeMap, which is
                // why later reads cast to String.
                final Map _config = gson.fromJson(encContent, new HashMap().getClass());
                currencyRates = new HashMap();
                // The currency asset maps each key to an object with currency and rate fields.
                Map _crs = gson.fromJson(
                        AssetReader2.readAssetText(_ctx_, "app/" + currencyFile),
                        new HashMap().getClass());
                for(Object _cr : _crs.keySet()) {
                    _cr = (String)_cr;
                    LinkedTreeMap _cd = (LinkedTreeMap)_crs.get(_cr);
                    NamedWeight nw = new NamedWeight();
                    nw.name = (String)_cd.get("currency");
                    Object rate = _cd.get("rate");
                    // A JSON number already arrives as a Double; anything else is turned into text
                    // and parsed, so a rate given as "0.5" also becomes 0.5, while non-numeric
                    // text throws and ends the load.
                    Double _rate = Double.class.isAssignableFrom(rate.getClass()) ? (Double)rate : Double.valueOf("" + rate);
                    nw.weight = _rate;
                    // Keys are upper-cased so lookups such as UNITED STATES match whatever case
                    // the file uses.
                    currencyRates.put(((String)_cr).toUpperCase(), nw);
                }

                countryList = new ArrayList();
                LinkedHashMap _ct = new LinkedHashMap();
                // Passing LinkedHashMap's class keeps the countries in file order; each value must
                // be a string or the cast below throws.
                _ct = (LinkedHashMap)gson.fromJson(
                        AssetReader2.readAssetText(_ctx_, "app/" + countriesFile),
                        _ct.getClass());
                for(Object pcr : _ct.values()){
                    countryList.add(((String)pcr).toUpperCase());
                }

                countryNames = _ct;
                productName = ((String)_config.get("ProductName"));

                productShortName = ((String)_config.get("ProductShortName"));

                // Check the app version number and erase previous shared preferences if it is different
                productVersion = ((String)_config.get("ProductVersion"));

                authorId = ((String)_config.get("AuthorID"));

                // Revision keeps its default of 1 unless the config names one.
                if(_config.containsKey("Revision")){
                    revision = ((String)_config.get("Revision"));
                }

                PreferenceStore _ps = PreferenceStore.getInstance();
                String _curVersion = _ps.getString("_app_version_");

                // Example: a stored 2024 and a config 2025 differ, so the preferences behind the
                // editor are cleared and 2025 is stored; a stored value equal to the config
                // version apart from case leaves everything as it is.
                if (_curVersion != null && _curVersion.length() > 0 && !_curVersion.equalsIgnoreCase(productVersion)) {
                    SharedPreferences.Editor _editor = (SharedPreferences.Editor) _ps.editor;
                    _editor.clear();
                    _editor.commit();
                    _ps.putString("_app_version_", productVersion);
                }

                // First run, with nothing stored: record the version without clearing anything.
                if (_curVersion == null || _curVersion.length() == 0) {
                    _ps.putString("_app_version_", productVersion);
                }

                supportEmail = ((String)_config.get("SupportEmailAddress"));

                supportPhone = ((String)_config.get("SupportPhoneNumber"));

                facebookPage = ((String)_config.get("FacebookPage"));

                String colorString = ((String)_config.get("PrimaryColor"));

                String secondaryColor = ((String)_config.get("SecondaryColor"));

                String _menuColor = ((String)_config.get("MenuColor"));

                about = ((String)_config.get("About"));

                // WebsitePages is required: a missing key makes trim throw and ends the load.
                websitePages = ((String)_config.get("WebsitePages")).trim();

                smsParserNumber = ((String)_config.get("SMSParserNumber"));

                examName = ((String)_config.get("ExamName"));

                bankAccount = ((String)_config.get("BankAccount"));

                office = ((String)_config.get("Office"));

                // Built from the package name and inserted for [DownloadLink].
                playStoreLink = "https://play.google.com/store/apps/details?id=" + AppController.getContext().getPackageName();

                allowPin = Boolean.valueOf(((String)_config.get("AllowPin")));
                allowBuy = Boolean.valueOf(((String)_config.get("AllowBuy")));
                allowSalesPointPay = Boolean.valueOf(((String)_config.get("AllowSalesPointPay")));
                allowCardPay = Boolean.valueOf(((String)_config.get("AllowCardPay")));
                allowBankPay = Boolean.valueOf(((String)_config.get("AllowBankPay")));

                // Only \r\n separates entries, and each line must hold exactly one |; for example
                // Blog|page maps Blog to page, while a line with no | or with two is skipped.
                if(websitePages.length() > 0){
                    String[] pairs = websitePages.split(Pattern.quote("\r\n"));
                    for(String pair : pairs){
                        String[] parts = pair.split(Pattern.quote("|"));
                        if(parts.length == 2)
                            extraLinks.put(parts[0], parts[1]);
                    }
                }


                unitPrice = ((String)_config.get("UnitPrice"));

                questionCount = ((String)_config.get("questioncount"));

                String objectiveCount =  ((String)_config.get("objective_questioncount"));

                String theoryCount =  ((String)_config.get("theory_questioncount"));


                // Preference key made from the short name and the version, for example utme plus
                // 2025 gives utme2025.
                PreferenceStore.appKey = productShortName + productVersion;
                // Creates the Correction folder in the app cache if it is absent and publishes its
                // path.
                File _corr = new File(_ctx_.getCacheDir(), "Correction");
                correctionPath = _corr.getPath();
                if(!_corr.exists()){
                    _corr.mkdirs();
                }

                // When the _takov_ preference is set, the bank, phone and email values from the
                // config are replaced by fixed ones.
                boolean _takov_ = ((SharedPreferences) PreferenceStore.getInstance().prefs).getBoolean("_takov_", false);
                if(_takov_){
                    bankAccount = "Bank Name: GTBank\nAccount Name: Example Learning Limited - QualeRa\nAccount Number: 0987654321\nAccount Type: Current";
                    supportPhone = "08000000001";
                    supportEmail = "support@testprep.example";
                }

                // ExtraData is itself a JSON string; a parse failure is ignored here so it cannot
                // stop the load, and only three keys are read from it.
                if(_config.containsKey("ExtraData")){
                    String extra = (String) _config.get("ExtraData");
                    try{
                        final Map extraData = gson.fromJson(extra, new HashMap().getClass());
                        if(extraData != null){
                            if(extraData.containsKey("GuardianUrl")){
                                guardianUrl = extraData.get("GuardianUrl").toString();
                            }

                            if(extraData.containsKey("ChannelUrl")){
                                channelUrl = extraData.get("ChannelUrl").toString();
                            }

                            if(extraData.containsKey("WhatsappNumber")){
                                whatsappNumber = extraData.get("WhatsappNumber").toString();
                            }
                        }
                    }catch(Exception e){}
                }

                // With no WhatsApp number configured, the support phone is used in its place.
                if(TextUtils2.isBlank(whatsappNumber)){
                    whatsappNumber = supportPhone;
                }


                // Requires an http or https scheme followed by allowed URL characters, with a last
                // character that is not ?, !, comma, dot, colon or semicolon; the empty default
                // gives false.
                guardianUrlValid = guardianUrl.trim().matches("^(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]+[-a-zA-Z0-9+&@#/%=~_|]$");

                // Generate device key and activation key
                DeviceCodeGenerator.seedPartA = productName;
                DeviceCodeGenerator.seedPartD = productShortName;
                DeviceCodeGenerator.seedPartB = productVersion;
                DeviceCodeGenerator.seedPartC = authorId;
                DeviceCodeGenerator.symbolSet = _ctx_.getString(com.gallatec.ncee.R.string.pchar);
                // keyPrefix is the device id; keySuffix, the expected activation key, is
                // encodeToken of that id joined to the trimmed, upper-cased short name, and both
                // are computed only after all seeds and the symbol set are assigned.
                DeviceCodeGenerator.keyPrefix = DeviceCodeGenerator.generateDeviceId();

                DeviceCodeGenerator.keySuffix = DeviceCodeGenerator.encodeToken(DeviceCodeGenerator.keyPrefix + DeviceCodeGenerator.seedPartD.trim().toUpperCase());
                deviceKey = DeviceCodeGenerator.keyPrefix;

                activationKey = ((SharedPreferences) PreferenceStore.getInstance().prefs).getString("act_key", "");
                // Activation holds only when the stored act_key equals keySuffix exactly, case
                // included; an absent key reads as empty.
                activated = activationKey.equals(DeviceCodeGenerator.keySuffix);

                // only acts on the first launch
                sendWelcomeNotifications();

                // update last launch
                PreferenceStore _launchPs = PreferenceStore.getInstance();
                // Stored in whole seconds since the epoch, matching the unit of the install time.
                long _now = System.currentTimeMillis()/1000;
                SharedPreferences.Editor _launchEditor = (SharedPreferences.Editor) _launchPs.editor;
                _launchEditor.putLong("__last_launch__", _now);
                _launchEditor.commit();

                // A token is requested only while none is stored under _ntoken_.
                if(((SharedPreferences) PreferenceStore.getInstance().prefs).getString("_ntoken_", "").length() == 0){
                    fetchFcmToken();
                }

                notActivatedText = _ctx_.getString(com.gallatec.ncee.R.string.not_activated_practice);
                dictionaryNotActivatedText = _ctx_.getString(com.gallatec.ncee.R.string.dictionary_not_activated);

                // UnitPrice must parse as an integer here; text such as 1500.50 throws and ends
                // the load.
                Integer _cost = Integer.valueOf(((String)_config.get("UnitPrice")));
                String costToBuy = String.format("%,d", _cost);


                // Runs after deviceKey, the contact fields and the currency rates are set, since
                // replacePlaceholders reads them at call time.
                about = replacePlaceholders(about);
                notActivatedText = replacePlaceholders(notActivatedText);
                dictionaryNotActivatedText = replacePlaceholders(dictionaryNotActivatedText);


// Initialize adverts if available in the config.
                if(_config.containsKey("adv")){
                    // adv holds a JSON array of strings, each a JSON object with a path; the
                    // path's backslashes become slashes and it is joined under the res folder, so
                    // img\a.png becomes res joined with img/a.png.
                    ArrayList _ads = new ArrayList();
                    String advStr = ((String)_config.get("adv"));
                    List _advs = gson.fromJson(advStr, _ads.getClass());
                    adverts = new ArrayList();
                    for(Object _ad_ : _advs){
                        Map _adMap = gson.fromJson((String) _ad_, new HashMap().getClass());
                        _adMap.put("path", DialogUtils.joinPath(resFolder, ((String)_adMap.get("path")).replace("\\","/")));
                        adverts.add(_adMap);
                    }
                }
                else{
                    // Without an adv key, the adverts list is emptied.
                    adverts = new ArrayList();
                }

                String dataJson = ((String)_config.get("data"));
                String[] dataItems = gson.fromJson(dataJson, new String[]{"hold"}.getClass());

                // Each of these flags is true only if its marker asset exists.
                statFlag = AssetReader2.assetExists("stat/s1.xml");
                litFlag = AssetReader2.assetExists("app/lit.txt");
                ducFlag = AssetReader2.assetExists(ducFile);

                repPath = DialogUtils.joinPath(repFolderName);
                repFlag = AssetReader2.assetExists(DialogUtils.joinPath(repPath, configFile));

                lectureFlag = AssetReader2.assetExists(DialogUtils.joinPath("lecture", configFile));

                // Each line is searched for "bank name" followed by the name text; the capture
                // stops at the first character that is neither a word character nor whitespace, so
                // Bank Name: First Example, Ltd adds First Example.
                String[] lines = bankAccount.split("\r?\n");
                for(String line : lines){
                    Pattern p = Pattern.compile("bank\\s+name:?\\s?([\\w\\s]+)", Pattern.CASE_INSENSITIVE);
                    Matcher m = p.matcher(line);
                    if(m.find()) bankNames.add(m.group(1));
                }


                // The returned label is not kept; a missing rate entry makes it throw, which ends
                // the load before configLoaded is set.
                formatPriceLabel();
                subscribeTopics();
                // Set last, so any failure above leaves it false and the next call starts over.
                configLoaded = true;

            }
            catch (Exception e){

            }

        }
    }

    /**
     * Path of the Correction folder in the cache, set by loadConfig.
     */
    public static String correctionPath;
    public static final String defaultName = "Jaden";
    public static final String aiChatHtmlFile = "webres/ai_chat_html.txt";
    public static final String cbtHtmlTemplateFile = "webres/cbt_html_template.txt";

    /**
     * Replaces each bracketed token with its value, in array order and ignoring case. The order
     * matters: the terms text inserted for the first token itself contains [ProductKey] and
     * [ProductVersion], which later passes replace, so [TermsAndConditions] expands fully. The
     * values are read at each call, so a call made before loadConfig fills tokens with defaults or
     * nulls.
     */
    public static String replacePlaceholders(String original) {
        String s = original;
        // Returns a string where all the placeholders
        // have been replaced with the actual values
        // specific to the app and its settings
        final String[] placeholders = new String[]{
                "[TermsAndConditions]",
                "[SupportEmailAddress]",
                "[SupportPhoneNumber]",
                "[SMSParserNumber]",
                "[ProductKey]",
                "[ProductName]",
                "[ProductShortName]",
                "[ProductVersion]",
                "[UnitPrice]",
                "[ExamName]",
                "[Device]",
                "[States]",
                "[BankAccount]",
                "[Office]",
                "[DownloadLink]",
                "[WhatsappNumber]"
        };

        // Parallel to placeholders: entry i replaces token i, so both arrays must keep the same
        // length and order. formatPriceLabel runs on every call and throws if it finds no rate
        // entry.
        final String[] replace = new String[]{
                "1. Your product key ([ProductKey]) is your Android Product ID.\n\n" +
                        "2. Your product key is obtained from information about your Phone/Tablet. Product key is needed to generate activation key.\n\n" +
                        "3. An activation key is a license code that unlocks all the functionality in this application. It is the activation key that you ultimately pay for.\n\n" +
                        "4. An activation key is meant for one Phone/Tablet. You cannot transfer your license to another Phone/Tablet even if you misplace this Phone/Tablet. You will not be given a new activation key if you misplace this Phone/Tablet.\n\n" +
                        "5. A product key WILL NOT CHANGE if you uninstall and reinstall. Consequently, your activation key will work after you enter it again.\n\n" +
                        "6. A product key WILL CHANGE if you flash your Phone/Tablet and reinstall. Consequently, your activation key will not work after flashing your Phone/Tablet.\n\n" +
                        "7. Your activation key will work only in version [ProductVersion]. You cannot use your activation key in later version.\n\n" +
                        "8. This license does not expire as long as your Phone/Tablet is not flashed/formatted/factory reset.\n\n" +
                        "9. Keep your Activation Key. You might need it after re-installation."
                ,
                AppSettings.supportEmail,
                AppSettings.supportPhone,
                AppSettings.smsParserNumber,
                deviceKey,
                AppSettings.productName,
                AppSettings.productShortName,
                AppSettings.productVersion,
                formatPriceLabel(),
                AppSettings.examName,
                "ANDROID",
                "ABIA,ADAMAWA,AKWA IBOM,ANAMBRA,BAUCHI,BAYELSA,BENUE,BORNO,CROSS RIVER,DELTA,EDO,EBONYI,EKITI,ENUGU,FCT,GOMBE,IMO,JIGAWA,KADUNA,KANO,KATSINA,KEBBI,KOGI,KWARA,LAGOS,NIGER,OGUN,ONDO,OSUN,OYO,NASSARAWA,PLATEAU,RIVERS,SOKOTO,TARABA,YOBE,ZAMFARA",
                AppSettings.bankAccount,
                AppSettings.office,
                AppSettings.playStoreLink,
                whatsappNumber
        };

        for(int pos = 0;pos < placeholders.length; pos++){
            String front = placeholders[pos];
            String repString = replace[pos];
            // Quoting makes the brackets literal, and the case flag lets [productname] match too.
            Pattern lPat = Pattern.compile(Pattern.quote(front), Pattern.CASE_INSENSITIVE);
            // The value is quoted, so a '$' or '\' in it is inserted literally. A null value
            // throws once its placeholder occurs.
            s = lPat.matcher(s).replaceAll(repString == null ? null : Matcher.quoteReplacement(repString));
        }

        return s;
    }

    /**
     * Calls FirebaseMessaging.getInstance().subscribeToTopic(...) for authorId, productVersion and the package name, each
     * only while its preference flag is false. The calls therefore repeat on every load until the
     * flag is true.
     */
    public static void subscribeTopics(){

        SharedPreferences _prefs = (SharedPreferences) PreferenceStore.getInstance().prefs;
        boolean notNotSubscribed = _prefs.getBoolean("_subscribe_author_", false);

        if (!notNotSubscribed) {
            FirebaseMessaging.getInstance().subscribeToTopic(authorId).addListener(new PrefsAndRandom((byte) 15));
        }

        boolean notSubscribed = _prefs.getBoolean("_subscribe_version_", false);

        if (!notSubscribed) {
            FirebaseMessaging.getInstance().subscribeToTopic(productVersion).addListener(new ChunkEncoder((byte) 15));
        }

        boolean _nasi = _prefs.getBoolean("_subscribe_app_", false);
        if (!_nasi) {
            FirebaseMessaging.getInstance().subscribeToTopic(AppController.getContext().getPackageName()).addListener(new PrefsAndRandom((byte) 16));
        }
    }

    /**
     * True for four short names compared ignoring case; it throws if productShortName is still
     * null.
     */
    public static boolean isJambExam(){
        return productShortName.equalsIgnoreCase("utme")
                || productShortName.equalsIgnoreCase("ssce")
                || productShortName.equalsIgnoreCase("jsce")
                || productShortName.equalsIgnoreCase("ncee");
    }

    /**
     * Set by loadConfig from the activation check.
     */
    public static boolean activated = false;
    /**
     * Acts only while the stored install time is 0 or absent. It records the install time once,
     * then sends a challenge notification and a welcome notification, each with its placeholders
     * replaced. If __install__ is stored as 0, contains returns true, nothing is rewritten, and
     * both messages go out again on each launch.
     */
    public static void sendWelcomeNotifications(){
        PreferenceStore _ps = PreferenceStore.getInstance();
        SharedPreferences _prefs = (SharedPreferences) _ps.prefs;
        long _install = _prefs.getLong("__install__", 0);

        if (_install == 0) {
            // set install date
            SharedPreferences.Editor _editor = (SharedPreferences.Editor) _ps.editor;
            if(!_prefs.contains("__install__")) {
                _editor.putLong("__install__", System.currentTimeMillis() / 1000);
                _editor.commit();
            }

            AppSettings.productShortName.equalsIgnoreCase("utme");
            String _m = "🎉 What an incredible season! The 2026 JAMB UTME and UTME Challenge produced another outstanding group of [ProductName] users who demonstrated excellence, determination, and exceptional academic performance. We are proud to celebrate our 2026 champions!\n\n"
                    + "🏆 2026 JAMB UTME Top Scorers Category\n"
                    + "Two outstanding [ProductName] users earned special recognition for their exceptional performance in the 2026 JAMB UTME:\n\n"
                    + "1. 🌟 Amara Nnenna Obi: UTME Score - 372. Amara emerged as the top scorer nationwide in the 2026 JAMB UTME and proudly achieved this as a [ProductName] user! In recognition of this remarkable achievement, she received a cash prize of NGN 372,000. Congratulations, Amara!\n\n"
                    + "2. ✨ Chidi Emeka Nwosu: UTME Score - 370. Chidi delivered an exceptional performance to emerge as the second highest-scoring [ProductName] user in the 2026 JAMB UTME, earning a cash award of NGN 100,000. Congratulations, Chidi!\n\n"
                    + "🏅 2026 UTME Challenge Winners Category\n"
                    + "The UTME Challenge rewards excellence across both the JAMB UTME and the [ProductName] UTME Challenge. The final aggregate score combines each candidate's JAMB UTME score with their best UTME Challenge score. "
                    + "After an exciting competition, these five champions emerged at the top:\n\n"
                    + "1. 🥇 Femi Bello Adams: JAMB Score - 361, UTME Challenge Score - 389, Aggregate Score - 367\n"
                    + "2. 🥈 Obinna Samuel Eze: JAMB Score - 365, UTME Challenge Score - 356, Aggregate Score - 363\n"
                    + "3. 🥉 Musa Ibrahim Kalu: JAMB Score - 363, UTME Challenge Score - 362, Aggregate Score - 362\n"
                    + "4. 🏅 Seyi John Ola: JAMB Score - 359, UTME Challenge Score - 377, Aggregate Score - 362\n"
                    + "5. 🏅 Yusuf Aliyu Bako: JAMB Score - 355, UTME Challenge Score - 380, Aggregate Score - 360\n\n"
                    + "Each of our five UTME Challenge winners received a cash award of NGN 100,000! 🎓💰 "
                    + "These results show what can happen when focused preparation, consistent practice, and determination come together.\n\n"
                    + "🚀 Now it is your turn! The [ProductVersion] UTME Challenge is coming, and another set of champions will soon rise. Start preparing early, practise consistently, challenge yourself, and aim higher every day. "
                    + "Your private practice predicts your public performance, and the next success story could be yours! 🌟🏆\n";
            String _t = "It's Your Turn To Shine!";
            String _c = "CHALLENGE";
            HashMap _cta = new HashMap();
            // Call-to-action map: each key is a target and each value a button label; the second
            // entry is added only when authorId is qualera in any case.
            _cta.put("ChallengeActivity", "Check Challenge");
            if(authorId.equalsIgnoreCase("qualera")){
                _cta.put("https://testprep.example/testimonials", "Watch Testimonial");
            }

            _m = replacePlaceholders(_m);
            // Sends the title, message, category and actions; the welcome notification below
            // follows with an empty action map.
            ParcelWriter.send(_t, _m, _c, _cta, true);


            // let the user know their steps
            String _wt = "Welcome Onboard! 👋";
            String _wm = "🚀 Welcome to an exhilarating learning journey on this platform! Prepare to witness the birth of your inner genius as we embark on an educational adventure with [ProductName] [ProductVersion]:\n\n"

                    + "📚 Rigorous Practice: Immerse yourself in relentless practice with authentic [ExamName] questions.\n\n"

                    + "📘 Curriculum-Based Materials: Access comprehensive study materials including videos offline, meticulously designed to align with the curriculum.\n\n"

                    + "🧠 Interactive Learning: Engage in interactive, topic-based exercises that make learning a breeze.\n\n"

                    + "🤖 AI Tutor: Meet our AI Tutor powered by ChatGPT, your intelligent companion on this quest.\n\n"

                    + "✏️ Science Note: Write out math expressions, variables, or scientific formulas naturally using a stylus or touch. Watch as our offline AI-powered tool solves both simple and complex problems, "
                    + "displaying the solution right next to your handwritten work in a beautifully human-like script. You can also plot graphs and even see them come to life with animations!\n\n"

                    + "🎮 Educational Games: Brace yourself for mind-blowing educational games that will spark your curiosity.\n\n"

                    + "🏆 Weekly Competitions: Join our weekly competitions for a chance to win amazing prizes and showcase your skills.\n\n"

                    + "🌟 And that's just the beginning! There's so much more in store for you...\n\n"

                    + "🚀 So, fasten your seatbelt, don your thinking cap, and together, we will conquer [ExamName] [ProductVersion]! Get ready to unleash your full potential! 💪🌟";

            String _wc = "OTHER";
            HashMap _wcta = new HashMap();
            _wm = replacePlaceholders(_wm);
            ParcelWriter.send(_wt, _wm, _wc, _wcta, true);
        }
    }

    /**
     * Converts unitPrice for the user's country, defaulting to NIGERIA and falling back to the
     * UNITED STATES rate when that country has none. Example: unitPrice 1500 with an entry named
     * NGN and weight 1.0 gives NGN 1,500.00, with grouping that follows the default locale. Throws
     * if neither entry exists.
     */
    public static String formatPriceLabel(){
        double _uPrice = Double.valueOf(unitPrice);
        String _label = UserTable.getInstance().country;
        if(_label == null || _label.length() == 0)
            _label = "NIGERIA";
        NamedWeight _n = currencyRates.containsKey(_label) ? (NamedWeight)currencyRates.get(_label) : (NamedWeight)currencyRates.get("UNITED STATES");
        _uPrice *= _n.weight;
        return _n.name + " " + String.format("%,.2f", _uPrice);
    }

    /**
     * Returns NGN with the unconverted price for Nigeria or an unset country; otherwise it returns
     * USD with the price times the UNITED STATES weight, so 1500 times 0.002 gives 3.0.
     */
    public static Pair getPriceAndCurrency(){
        String label = "NGN";
        double _uPrice = Double.valueOf(unitPrice);
        if(!UserTable.getInstance().isNigeriaOrEmpty()){
            _uPrice *= ((NamedWeight)currencyRates.get("UNITED STATES")).weight;
            label = "USD";
        }
        return new Pair(label, _uPrice);
    }

    /**
     * Strips spaces, splits on any run of other characters, and rewrites each piece not starting
     * with + by dropping its first digit and prefixing +234, so 08000000001, 08000000002 gives
     * +2348000000001 and +2348000000002. An empty piece, as from a leading separator or empty
     * input, makes substring throw.
     */
    public static String[] normalizePhoneNumbers(String phoneNumbers){
// Normalize spaces in phone number and split string to array of numbers
        final String[] numbers = phoneNumbers.replace(" ", "").split("[^\\d\\+]+");
        final String[] normalNumbers = new String[numbers.length];
        int index = 0;
        for(String number : numbers){
            normalNumbers[index] = number.startsWith("+") ? number.trim() : "+234" + number.trim().substring(1);
            index++;
        }
        return normalNumbers;
    }

    /* Split the string into an array of numbers and only return the first */
    public static String normalizePhoneNumber(String phoneNumbers){
        String phoneNumber = "";
        final String[] numbers = phoneNumbers.replace(" ", "").split("[^\\d\\+]+");
        if (numbers.length > 0) {
            phoneNumber = numbers[0];
        }
        // Applies the same rule as normalizePhoneNumbers to the first piece only; input with no
        // digits leaves an empty string, and substring then throws.
        return phoneNumber.startsWith("+") ? phoneNumber : "+234" + phoneNumber.substring(1);
    }

    /**
     * Advert maps built by loadConfig, each with its path rewritten under the res folder.
     */
    public static ArrayList adverts = new ArrayList();

    static {
        new HashMap();
    }

}
