/*
 * Shows the examiners'-report selection screen. The course config asset under AppSettings.repPath
 * is read and decrypted with CacheCrypto, and its JSON "data" field gives a list of names, each of
 * which becomes a CourseSession. The first session's objective ExamConfig fills the subject
 * spinner, whose selection goes to a SelectionHandler, while the proceed button gets a
 * ClickDispatcher. When no session can be built, only the toolbar is set up.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Spinner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppSettings;
import unnamed.AssetReader2;
import unnamed.CacheCrypto;
import unnamed.ClickDispatcher;
import unnamed.CourseSession;
import unnamed.DialogUtils;
import unnamed.ExamConfig;
import unnamed.NavigableActivity;
import unnamed.SelectionHandler;
import unnamed.UiUtils;

public class ExaminerActivity extends NavigableActivity
{
  public static final int DEFAULT_VALUE = 0;
  public Spinner subjectSpinner;
  public Spinner yearSpinner;
  public Button proceedButton;
  /**
   * Stays null when no session was built.
   */
  public ExamConfig examConfig;

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(com.gallatec.ncee.R.layout.activity_examiner);

    subjectSpinner = this.findViewById(com.gallatec.ncee.R.id.subject);
    yearSpinner = this.findViewById(com.gallatec.ncee.R.id.year);
    proceedButton = this.findViewById(com.gallatec.ncee.R.id.proceed);

    String[] pathParts = new String[2];
    String repPath = pathParts[0] = AppSettings.repPath;
    pathParts[1] = "mconf.tdl";
    // Builds the asset path from the repository path and the config file name.
    String licensePath = DialogUtils.joinPath(pathParts);
    String data = AssetReader2.readAsset(AppController.getInstance().getApplicationContext(), licensePath);
    List<CourseSession> sessions = null;
    List<String> names;
    try
    {
      // An exception while decrypting or parsing skips the rest of this block and leaves sessions
      // null.
      String decrypted = CacheCrypto.decrypt(data, "CONFIG_SECRET", "CONFIG_SECRET");

      Gson gson = new Gson();
      Map<String, Object> map = gson.fromJson(decrypted, new LinkedHashMap<String, Object>().getClass());

      final String dataJson = (String)map.get("data");
      if (map.containsKey("ProductName"))
      {
        final String value = (String)map.get("ProductName");
      }
      if (map.containsKey("ProductShortName"))
      {
        final String value = (String)map.get("ProductShortName");
      }
      if (map.containsKey("ProductVersion"))
      {
        final String value = (String)map.get("ProductVersion");
      }
      if (map.containsKey("AuthorID"))
      {
        final String value = (String)map.get("AuthorID");
      }
      if (map.containsKey("Password"))
      {
        final String value = (String)map.get("Password");
      }
      if (map.containsKey("LicensedServer"))
      {
        ((String)map.get("LicensedServer")).replace(" ", "");
      }
      if (map.containsKey("Syllabus"))
      {
        final String value = (String)map.get("Syllabus");
      }
      names = gson.fromJson(dataJson, new ArrayList<>().getClass());

      sessions = new ArrayList<>();
      // If one CourseSession constructor fails, the loop stops, but the sessions built before it
      // are kept.
      try
      {
        for (String name : names)
        {
          sessions.add(new CourseSession(name, repPath));
        }
      }
      catch (Exception ex)
      {
      }
    }
    catch (Exception ex)
    {
    }

    // A missing or unreadable config leaves no session, so there is no subject list to offer.
    if (sessions == null || sessions.isEmpty())
    {
      setupToolbar("Examiners' Report");
      return;
    }
    // Only the first session's exam config is used.
    examConfig = sessions.get(0).objective;
    subjectSpinner.setAdapter(UiUtils.createAdapter(this, Arrays.asList(examConfig.subjectNames), true));
    subjectSpinner.setOnItemSelectedListener((new SelectionHandler(this, (byte) 3)));
    proceedButton.setOnClickListener(new ClickDispatcher(this, (byte)12));

    setupToolbar("Examiners' Report");
  }

  @Override
  public final String getScreenName()
  {
    return "examiner_report_select";
  }
}
