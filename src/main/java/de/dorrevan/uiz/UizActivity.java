/*
 * Runs the quiz screen. Each round loads a quartet from QuartetDatabase for the current score and
 * puts its options on the UizButtons; the matching option gets CorrectAnswerListener and the
 * others get WrongAnswerListener. A right tap raises currentScore and loads the next round. A
 * wrong tap ends the game with a result dialog, which stores a new high score and hands it to
 * c_2.j.a when the client's d() returns true. The activity also serves as the client's s and t
 * callbacks, runs billing and a banner ad unless the no-ads flag is stored, and turns Back into a
 * quit dialog.
 */
package de.dorrevan.uiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.a.a.a.a;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.s;
import com.google.android.gms.common.api.t;
import com.google.android.gms.games.c_2;

import de.dorrevan.uiz.billing.BillingHelper;
import de.dorrevan.uiz.billing.QueryInventoryFinishedListener;
import de.dorrevan.uiz.billing.PurchaseFinishedListener;

import java.io.IOException;
import java.util.ArrayList;

public class UizActivity extends Activity
  implements s, t
{
  /**
   * Request code used to start sign-in resolution; onActivityResult matches it to clear the
   * sign-in flags.
   */
  private static int RC_SIGN_IN = 9001;
  Button scoreButton;
  /**
   * Filled by setupViews in a fixed order; listeners disable and mark these buttons, and
   * loadQuartet re-enables and relabels them each round.
   */
  UizButton[] answerButtons;
  BillingHelper billingHelper;
  MediaPlayer correctSound;
  MediaPlayer wrongSound;
  SharedPreferences prefs;
  com.google.android.gms.common.api.q apiClient;
  private Typeface typeface;
  private com.google.android.gms.ads.h adView;
  private QuartetDatabase dataStore;
  private UizQuartet quartet;
  /**
   * True while a connection-failure resolution is pending, so another failure does not start a
   * second one.
   */
  private boolean resolvingError = false;
  /**
   * When set, onStart and the int callback call b() on the client, and a failed connection may
   * start resolution.
   */
  private boolean shouldSignIn = false;
  boolean signInClicked = false;
  /**
   * Consumed once in the Bundle callback, which then opens the leaderboard screen with request
   * code 1.
   */
  boolean showLeaderboardOnConnect = false;
  /**
   * Chooses whether the result dialog's first button offers the no-ads purchase, labelled with
   * productTitle, or the rate action.
   */
  boolean adRemovalAvailable = false;
  private int dialogWidth;
  private int buttonTextSize;
  private int rowHeight;
  private int quartetCount;
  /**
   * Persisted under uiz_high_score; currentScore counts right answers in the running game and
   * starts at 0.
   */
  int highScore;
  int currentScore;
  String productTitle;

  /**
   * Each listener is created once per activity and reused for every round's buttons.
   */
  View.OnClickListener correctAnswerListener = new CorrectAnswerListener(this);
  View.OnClickListener wrongAnswerListener = new WrongAnswerListener(this);
  View.OnClickListener scoreClickListener = new LeaderboardClickListener(this);
  View.OnClickListener rateListener = new RateClickListener(this);
  View.OnClickListener removeAdsListener = new PurchaseClickListener(this);
  QueryInventoryFinishedListener iabListener = new InventoryFinishedListener(this);
  PurchaseFinishedListener purchaseFinishedListener = new PurchaseFinishedHandler(this);

  /**
   * Picks the banner size from the screen size in dp: g.a only when the height exceeds 350 and the
   * width is at most 370, otherwise g.g. E.g. 360 x 640 dp gives g.a, while 411 x 731 dp, or any
   * height of 350 dp or less, gives g.g.
   */
  private static com.google.android.gms.ads.g getAdSize(Activity activity)
  {
    Display display = activity.getWindowManager().getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();
    display.getMetrics(metrics);
    float density = activity.getResources().getDisplayMetrics().density;
    if (metrics.heightPixels / density <= 350.0F)
      return com.google.android.gms.ads.g.g;
    if (metrics.widthPixels / density <= 370.0F)
      return com.google.android.gms.ads.g.a;
    return com.google.android.gms.ads.g.g;
  }

  // Swaps the case of ASCII letters and mirrors ASCII digits (0 <-> 9, 1 <-> 8, ...).
  private String mirrorAlphabet(String text)
  {
    // Bytes outside the three ASCII ranges pass through unchanged; e.g. "aZ3" becomes "Az6", since
    // 57 - (51 - 48) = 54 is '6'.
    byte[] bytes = text.getBytes();
    for (int i = 0; i < bytes.length; i++)
    {
      if ((bytes[i] >= 65) && (bytes[i] <= 90))
        bytes[i] = (byte)(bytes[i] - 65 + 97);
      else if ((bytes[i] >= 97) && (bytes[i] <= 122))
        bytes[i] = (byte)(bytes[i] - 97 + 65);
      else if ((bytes[i] >= 48) && (bytes[i] <= 57))
        bytes[i] = (byte)(57 - (bytes[i] - 48));
    }
    return new String(bytes);
  }

  // Transforms the text and keeps every n-th character, n being the length of the step string.
  private String sampleCharacters(String text, String step)
  {
    String transformed = mirrorAlphabet(text);
    String result = "";
    // The stride is the length of step, e.g. a 4-character step on transformed "abcdefghi" keeps
    // indices 0, 4 and 8, giving "aei".
    for (int i = 0; i < transformed.length(); i += step.length())
      result = result + transformed.charAt(i);
    return result;
  }

  private void setupViews()
  {
    // rowHeight and buttonTextSize come from computeLayoutSizes, which must run first.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.rowHeight);
    // The typeface is kept in a field so the dialogs reuse it through applyTypeface.
    this.typeface = Typeface.createFromAsset(getAssets(), "fonts/CentraleSansRndLight.otf");
    this.correctSound = MediaPlayer.create(this, R.raw.sound_answer_right);
    this.wrongSound = MediaPlayer.create(this, R.raw.sound_answer_wrong);
    this.scoreButton = findViewById(R.id.button_score);
    this.scoreButton.setOnClickListener(this.scoreClickListener);
    this.scoreButton.setBackgroundResource(R.drawable.button);
    this.scoreButton.setLayoutParams(layoutParams);
    // In pixels, so the size scales with the screen height rather than the user's font
    // setting.
    this.scoreButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.buttonTextSize);
    this.scoreButton.setTypeface(this.typeface);
    // The order of this array fixes which option index each button shows in loadQuartet.
    this.answerButtons = new UizButton[] { findViewById(R.id.button_answer1), findViewById(R.id.button_answer2), findViewById(R.id.button_answer3), findViewById(R.id.button_answer4) };
    for (UizButton button : this.answerButtons)
    {
      button.setLayoutParams(layoutParams);
      button.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.buttonTextSize);
      // Horizontal padding equals the text size, so it scales with the screen height too.
      button.setPadding(this.buttonTextSize, 0, this.buttonTextSize, 0);
      button.setTypeface(this.typeface);
    }
  }

  private static void applyTypeface(Typeface typeface, TextView... views)
  {
    for (TextView view : views)
      view.setTypeface(typeface);
  }

  /**
   * Marks the first button whose tag is RIGHT_ANSWER and stops; if none matches, nothing changes.
   * Tags exist only after loadQuartet has run.
   */
  final void highlightCorrectAnswer()
  {
    for (UizButton button : this.answerButtons)
    {
      if (button.getTag().toString().equalsIgnoreCase("RIGHT_ANSWER"))
      {
        button.setCorrect(true);
        button.refreshDrawableState();
        return;
      }
    }
  }

  final void loadQuartet(int score)
  {
    // The lookup key comes from two string resources through sampleCharacters; the store gets it
    // together with the score.
    String key = sampleCharacters(getString(R.string.public_key), getString(R.string.app_name));
    this.quartet = this.dataStore.getQuartet(key, score);
    for (UizButton button : this.answerButtons)
      button.setEnabled(true);
    // Best is the larger of the stored high score and this score, e.g. high 7 and score 9 show "9
    // | 9".
    this.scoreButton.setText(Math.max(this.highScore, score) + " | " + score);
    this.scoreButton.refreshDrawableState();
    ArrayList<String> options = this.quartet.getOptions();
    // Needs at least as many options as buttons; a shorter list throws IndexOutOfBoundsException
    // at options.get.
    for (int index = 0; index < this.answerButtons.length; index++)
    {
      UizButton button = this.answerButtons[index];
      // Both marks are cleared because the previous round left one button correct or incorrect.
      button.setCorrect(false);
      button.setIncorrect(false);
      button.setText(options.get(index));
      // Matching ignores case. Several equal options each get the correct listener, and with no
      // match every tap counts as wrong.
      if (this.quartet.getAnswer().equalsIgnoreCase(options.get(index)))
      {
        button.setTag("RIGHT_ANSWER");
        button.setOnClickListener(this.correctAnswerListener);
      }
      else
      {
        button.setTag("WRONG_ANSWER");
        button.setOnClickListener(this.wrongAnswerListener);
      }
      button.refreshDrawableState();
    }
  }

  /**
   * Runs from ShowResultDialogTask after a wrong answer, so currentScore holds the game's final
   * score.
   */
  final void showResultDialog()
  {
    RelativeLayout dialogLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.dialog_uiz, null);
    TextView titleView = dialogLayout.findViewById(R.id.dialog_uiz_title);
    titleView.setHeight(this.rowHeight);
    // Only a strictly higher score is stored and sent; a tie gets the bt_wrong background.
    if (this.currentScore > this.highScore)
    {
      this.highScore = this.currentScore;
      SharedPreferences.Editor editor = this.prefs.edit();
      editor.putInt("uiz_high_score", this.highScore);
      editor.apply();
      // Without a client whose d() returns true, the score is only saved locally;
      // LeaderboardScoreCallback resends it later if the loaded score is lower.
      if ((this.apiClient != null) && (this.apiClient.d()))
        c_2.j.a(this.apiClient, getString(R.string.leaderboard_uiz_leaderboard), this.highScore);
      titleView.setBackgroundResource(R.drawable.bt_right);
    }
    else
    {
      titleView.setBackgroundResource(R.drawable.bt_wrong);
    }
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.buttonTextSize);
    titleView.setTextColor(getResources().getColor(R.color.white));
    String title;
    // Exactly 1 uses the singular string; 0 and anything above 1 use the plural.
    if (this.currentScore == 1)
      title = getString(R.string.dialog_title_singular, this.currentScore);
    else
      title = getString(R.string.dialog_title_plural, this.currentScore);
    titleView.setText(title);
    TextView textView = dialogLayout.findViewById(R.id.dialog_uiz_text);
    // Body text is three quarters of the button text size, e.g. 67 px buttons give 50 px.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(0.75D * this.buttonTextSize));
    textView.setHeight(2 * this.rowHeight);
    textView.setPadding(this.buttonTextSize, 0, this.buttonTextSize, 0);
    textView.setText(getString(R.string.dialog_text, this.quartet.getAnswer(), this.quartet.getCategory()));
    Dialog dialog = new Dialog(this, R.style.UizDialog);
    // Not cancelable, so Back and taps outside the window do not dismiss it.
    dialog.setCancelable(false);
    dialog.setContentView(dialogLayout);
    // Five rows tall: title, two text rows, and one row for each button, e.g. a rowHeight of 240
    // gives 1200 px.
    dialog.getWindow().setLayout(this.dialogWidth, 5 * this.rowHeight);
    Button rateButton = dialogLayout.findViewById(R.id.dialog_uiz_button_rate);
    rateButton.setHeight(this.rowHeight);
    rateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.buttonTextSize);
    if (this.adRemovalAvailable)
    {
      String removeText = getString(R.string.dialog_button_remove, this.productTitle);
      rateButton.setText(removeText);
      rateButton.setOnClickListener(this.removeAdsListener);
    }
    else
    {
      String rateText = getString(R.string.dialog_button_rate);
      rateButton.setText(rateText);
      rateButton.setOnClickListener(this.rateListener);
    }
    Button retryButton = dialogLayout.findViewById(R.id.dialog_uiz_button_retry);
    retryButton.setHeight(this.rowHeight);
    retryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.buttonTextSize);
    retryButton.setOnClickListener(new RetryClickListener(this, dialog));
    applyTypeface(this.typeface, titleView, textView, rateButton, retryButton);
    dialog.show();
  }

  /**
   * Each threshold is checked on its own, so a score of 60 sends the 50, 25 and 10 ids. Nothing is
   * sent unless the client exists and d() returns true.
   */
  final void unlockAchievements(int score)
  {
    if ((this.apiClient != null) && (this.apiClient.d()))
    {
      if (score >= 100)
        c_2.g.a(this.apiClient, getString(R.string.achievement_100_quartets_in_a_single_game));
      if (score >= 50)
        c_2.g.a(this.apiClient, getString(R.string.achievement_50_quartets_in_a_single_game));
      if (score >= 25)
        c_2.g.a(this.apiClient, getString(R.string.achievement_25_quartets_in_a_single_game));
      if (score >= 10)
        c_2.g.a(this.apiClient, getString(R.string.achievement_10_quartets_in_a_single_game));
    }
  }

  /**
   * Uses the same layout and sizes as the result dialog, but it is cancelable, so Back closes it.
   */
  private void showQuitDialog()
  {
    RelativeLayout dialogLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.dialog_uiz, null);
    TextView titleView = dialogLayout.findViewById(R.id.dialog_uiz_title);
    titleView.setHeight(this.rowHeight);
    titleView.setBackgroundResource(R.drawable.bt_clicked);
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.buttonTextSize);
    titleView.setTextColor(getResources().getColor(R.color.white));
    String title = getString(R.string.dialog_quit_title);
    titleView.setText(title);
    TextView textView = dialogLayout.findViewById(R.id.dialog_uiz_text);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(0.75D * this.buttonTextSize));
    textView.setHeight(2 * this.rowHeight);
    textView.setPadding(this.buttonTextSize, 0, this.buttonTextSize, 0);
    // Formatted with a fixed literal and the quartet count taken in onCreate.
    String text = getString(R.string.dialog_quit_text, "1.0.1", this.quartetCount);
    textView.setText(text);
    Dialog dialog = new Dialog(this, R.style.UizDialog);
    dialog.setCancelable(true);
    dialog.setContentView(dialogLayout);
    dialog.getWindow().setLayout(this.dialogWidth, 5 * this.rowHeight);
    Button rateButton = dialogLayout.findViewById(R.id.dialog_uiz_button_rate);
    rateButton.setHeight(this.rowHeight);
    rateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.buttonTextSize);
    String rateText = getString(R.string.dialog_button_rate);
    rateButton.setText(rateText);
    rateButton.setOnClickListener(this.rateListener);
    // The layout's retry button is reused here as the quit button.
    Button quitButton = dialogLayout.findViewById(R.id.dialog_uiz_button_retry);
    quitButton.setHeight(this.rowHeight);
    quitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.buttonTextSize);
    String quitText = getString(R.string.dialog_button_quit);
    quitButton.setText(quitText);
    quitButton.setOnClickListener(new ExitClickListener(this));
    applyTypeface(this.typeface, titleView, textView, rateButton, quitButton);
    dialog.show();
  }

  private void initBilling()
  {
    // The helper gets the public_key resource after mirrorAlphabet, not the raw resource.
    this.billingHelper = new BillingHelper(this, mirrorAlphabet(getString(R.string.public_key)));
    this.billingHelper.enableDebugLogging(false);
    this.billingHelper.startSetup(new BillingSetupListener(this));
  }

  /**
   * Derives every size from the display: text 3.5% and rows 12.5% of the height, dialogs 85% of
   * the width. E.g. 1080 x 1920 gives text 67 px, rows 240 px and a dialog width of 918 px.
   */
  private void computeLayoutSizes()
  {
    DisplayMetrics metrics = new DisplayMetrics();
    Display display = getWindowManager().getDefaultDisplay();
    int height;
    int width;
    // From ICE_CREAM_SANDWICH on, Display.getSize is used; older platforms read the pixel sizes
    // from DisplayMetrics.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    {
      Point size = new Point();
      display.getSize(size);
      height = size.y;
      width = size.x;
    }
    else
    {
      display.getMetrics(metrics);
      height = metrics.heightPixels;
      width = metrics.widthPixels;
    }
    this.buttonTextSize = Math.round(0.035F * height);
    this.rowHeight = Math.round(0.125F * height);
    this.dialogWidth = Math.round(0.85F * width);
  }

  private void setupAds()
  {
    this.adView = new com.google.android.gms.ads.h(this);
    this.adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
    this.adView.setAdSize(getAdSize(this));
    RelativeLayout mainLayout = findViewById(R.id.uiz_main_layout);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The banner sits at the bottom centre.
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    mainLayout.addView(this.adView, layoutParams);
    d_2 adRequest = new com.google.android.gms.ads.f().b(d_2.a).a();
    this.adView.a(adRequest);
  }

  /**
   * Removes the banner if one exists and stores the purchase flag, so later launches skip billing
   * and ads in onCreate.
   */
  final void removeAds()
  {
    RelativeLayout mainLayout = findViewById(R.id.uiz_main_layout);
    if (this.adView != null)
      mainLayout.removeView(this.adView);
    SharedPreferences.Editor editor = this.prefs.edit();
    editor.putBoolean("uiz_noads_purchased", true);
    editor.apply();
  }

  private void loadHighScore()
  {
    // The callback compares the loaded score with highScore; the arguments 2 and 0 match those of
    // the leaderboard intent in the Bundle callback.
    if (this.apiClient != null)
      c_2.j.b(this.apiClient, getString(R.string.leaderboard_uiz_leaderboard), 2, 0).a(new LeaderboardScoreCallback(this));
  }

  /**
   * Calls b() again only when the client exists and shouldSignIn is set.
   */
  @Override
  public void a(int cause)
  {
    if ((this.apiClient != null) && (this.shouldSignIn))
      this.apiClient.b();
  }

  @Override
  public void a(Bundle connectionHint)
  {
    // Every call loads the high score first.
    loadHighScore();
    if (this.showLeaderboardOnConnect)
    {
      // The flag is cleared before the screen opens, so one request opens it only once.
      this.showLeaderboardOnConnect = false;
      Intent leaderboardIntent = c_2.j.a(this.apiClient, getString(R.string.leaderboard_uiz_leaderboard), 2, 0);
      startActivityForResult(leaderboardIntent, 1);
    }
  }

  @Override
  public void a(ConnectionResult result)
  {
    // Starts at most one resolution, and only after a sign-in was asked for. Both flags are
    // cleared first so a repeated failure does not retry.
    if ((!this.resolvingError) && ((this.signInClicked) || (this.shouldSignIn)))
    {
      this.shouldSignIn = false;
      this.signInClicked = false;
      this.resolvingError = true;
      if (this.apiClient != null)
      {
        boolean resolving = a.a(this, this.apiClient, result, RC_SIGN_IN, getString(R.string.signin_other_error));
        // If a.a returns false, no resolution is pending, so the flag is reset to allow a later
        // attempt.
        if (!resolving)
          this.resolvingError = false;
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Results of the purchase flow (request 10001) are consumed by the billing helper.
    if ((requestCode != 10001) || (this.billingHelper == null) || (!this.billingHelper.handleActivityResult(requestCode, resultCode, data)))
    {
      // The flags are reset whatever the outcome; RESULT_OK calls b() again, and any other result
      // goes to a.a with the failure message.
      if (requestCode == RC_SIGN_IN)
      {
        this.signInClicked = false;
        this.resolvingError = false;
        if ((resultCode == RESULT_OK) && (this.apiClient != null))
          this.apiClient.b();
        else
          a.a(this, requestCode, resultCode, R.string.signin_failure);
      }
      // Calls c() on the client when the screen opened with request code 1 returns result code
      // 10001.
      if ((resultCode == 10001) && (requestCode == 1) && (this.apiClient != null))
        this.apiClient.c();
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Runs before setContentView because setupViews reads the sizes it sets.
    computeLayoutSizes();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_uiz);
    try
    {
      // The database is prepared before any query; an IOException from any step here becomes an
      // Error.
      DatabaseHelper.getInstance(this).prepare();
      this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
      this.currentScore = 0;
      // Defaults to 0 when nothing was stored.
      this.highScore = this.prefs.getInt("uiz_high_score", 0);
      if (this.dataStore == null)
        this.dataStore = new QuartetDatabase(this);
      if (!this.dataStore.isOpen())
        this.dataStore.open();
      this.quartetCount = this.dataStore.countQuartets();
      setupViews();
      // The first round uses score 0; the client is built only after it is on screen.
      loadQuartet(this.currentScore);
      this.apiClient = new com.google.android.gms.common.api.r(this).a(c_2.c).a(c_2.b).a((s)this).a((t)this).b();
      this.dataStore = new QuartetDatabase(this);
      // Billing and ads start only while the flag is missing or false; otherwise adView and
      // billingHelper stay null, which the null checks elsewhere cover.
      if (!this.prefs.getBoolean("uiz_noads_purchased", false))
      {
        initBilling();
        setupAds();
      }
      return;
    }
    catch (IOException e)
    {
      throw new Error("Unable to create database");
    }
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (this.billingHelper != null)
      this.billingHelper.dispose();
    // Nulled after dispose, so onActivityResult no longer routes results to it.
    this.billingHelper = null;
    if (this.adView != null)
      this.adView.c();
    // MediaPlayer.create returns null when it fails, hence the checks before release.
    if (this.correctSound != null)
      this.correctSound.release();
    if (this.wrongSound != null)
      this.wrongSound.release();
    this.answerButtons = null;
    this.quartet = null;
    this.typeface = null;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back is always consumed, so it only opens the quit dialog.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      showQuitDialog();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause()
  {
    // The store is closed here and reopened in onResume; onCreate guarantees it is non-null.
    if (this.dataStore.isOpen())
      this.dataStore.close();
    if (this.adView != null)
      this.adView.b();
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Sizes are recomputed so that dialogs opened later use the current display size.
    computeLayoutSizes();
    if (!this.dataStore.isOpen())
      this.dataStore.open();
    if (this.adView != null)
      this.adView.a();
  }

  @Override
  public void onStart()
  {
    super.onStart();
    // Calls b() at start only when shouldSignIn is set.
    if ((this.shouldSignIn) && (this.apiClient != null))
      this.apiClient.b();
  }

  @Override
  public void onStop()
  {
    if (this.apiClient != null)
      this.apiClient.c();
    super.onStop();
  }
}
