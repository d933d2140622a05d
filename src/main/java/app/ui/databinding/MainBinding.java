/*
 * Wires the main translation screen once a handler is set. executeBindings installs one
 * MainClickListener on every clickable view and puts a MainTextWatcher, wrapped in a
 * TextWatcherAdapter, on the source edit text. The adapter last installed is kept in a view tag so
 * the next rebind can remove it first. A click is dispatched by view id to one action: open the
 * menu dialog, navigate by route, toggle the language sheet, copy text to the clipboard, clear an
 * edit text, save a vocabulary entry, request permissions for the poster, or swap the languages.
 * Most of these actions read or write fields on the handler's activity.
 */
package app.ui.databinding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DaoManager;
import app.database.Vocabulary;
import app.dialog.LeftMenuDialog;
import app.media.cache.PosterPermissionCallback;

import com.mitario.translationtool.R;
import com.mitario.translationtool.activity.MainActivity;

import lib.permissions.request.PermissionRequester;
import lib.permissions.request.PermissionTransformer;
import com.alibaba.android.arouter.launcher.ARouter;
import rx.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged;
import androidx.databinding.adapters.TextViewBindingAdapter.TextWatcherAdapter;

/**
 * Binding for the main screen. A single handler drives the click listener shared by many views and
 * the watcher on the source edit text.
 */
public class MainBinding extends MainBindingBase  {

    /**
     * Slots 14 to 20 of the 21-slot bindings array hold views without expressions; slots 0 to 13
     * hold the tagged views that mapBindings finds in the layout.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.bg_iv, 14);
        sViewIds.put(R.id.ll_src, 15);
        sViewIds.put(R.id.left_triangle_white_iv, 16);
        sViewIds.put(R.id.dst_translation_et, 17);
        sViewIds.put(R.id.left_triangle_blue_iv, 18);
        sViewIds.put(R.id.language_bottom_sheet_ll, 19);
        sViewIds.put(R.id.language_rv, 20);
    }

    /**
     * Both helpers are created lazily on the first rebind that has a handler and are reused
     * afterwards; only their handler field is replaced.
     */
    public MainClickListener clickListener;
    public MainTextWatcher textWatcher;
    /**
     * Starts with every bit set and is overwritten with 0x2 in the constructor. Bit 0x1 marks a
     * handler change and 0x2 marks the initial bind.
     */
    public long dirtyFlags = -1L;
    public final ScrollView scrollView;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen in one locked step, so a setHandler call that arrives later
        // marks the flags dirty again and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainActivity.MainActivityListener listener = mHandler;
        MainBinding.MainClickListener clickListener = null;;
        MainBinding.MainTextWatcher textWatcher = null;;
        // When the handler is null, both locals stay null, so every view's click listener is
        // cleared and the old watcher is removed without a replacement.
        if ((dirtyFlags & 0x3L) != 0) {

            if (listener != null) {
                MainClickListener clickListener1 = this.clickListener;
                if (clickListener1 == null) {
                    clickListener1 = new MainClickListener();
                    this.clickListener = clickListener1;
                }

                clickListener = clickListener1;
                clickListener1.handler = listener;
            }
            if (listener != null) {
                MainTextWatcher textWatcher1 = this.textWatcher;
                if (textWatcher1 == null) {
                    textWatcher1 = new MainTextWatcher();
                    this.textWatcher = textWatcher1;
                }

                textWatcher = textWatcher1;
                textWatcher1.handler = listener;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            clearTranslationButton.setOnClickListener(clickListener);
            menuButton.setOnClickListener(clickListener);
            swapButton.setOnClickListener(clickListener);
            clearSourceButton.setOnClickListener(clickListener);
            dstLanguageText.setOnClickListener(clickListener);
            copyTranslationButton.setOnClickListener(clickListener);
            mineButton.setOnClickListener(clickListener);
            posterButton.setOnClickListener(clickListener);
            notebookButton.setOnClickListener(clickListener);
            copySourceButton.setOnClickListener(clickListener);
            srcLanguageText.setOnClickListener(clickListener);
            // replace the text watcher previously installed on the edit text
            EditText editText = sourceEdit;
            TextWatcherAdapter newWatcher = null;
            if (textWatcher != null) {
                // The adapter's before and on-change callbacks are null, so only afterTextChanged
                // reaches the watcher.
                newWatcher = new TextWatcherAdapter(null, null, null, textWatcher);
            }
            // The previous adapter is read from the view's tag so it can be removed. Without this,
            // every rebind would add another watcher and afterTextChanged would fire once per
            // rebind.
            Object previous = editText.getTag(R.id.textWatcher);
            editText.setTag(R.id.textWatcher, newWatcher);
            TextWatcher oldWatcher = (TextWatcher) previous;
            if (oldWatcher != null) {
                editText.removeTextChangedListener(oldWatcher);
            }
            if (newWatcher != null) {
                editText.addTextChangedListener(newWatcher);
            }
            sheetToggleButton.setOnClickListener(clickListener);
        }
    }

    public MainBinding(DataBindingComponent bindingComponent, View view) {
        // Twenty-one slots: the root at 0, tagged views at 1 to 13, and the id-mapped views at 14
        // to 20.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null,
                sViewIds));
    }
    private MainBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[14]
                , (ImageView) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[9]
                , (ImageView) bindings[6]
                , (TextView) bindings[12]
                , (EditText) bindings[17]
                , (LinearLayout) bindings[19]
                , (RecyclerView) bindings[20]
                , (ImageView) bindings[18]
                , (ImageView) bindings[16]
                , (LinearLayout) bindings[15]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[7]
                , (TextView) bindings[4]
                , (EditText) bindings[3]
                , (ImageView) bindings[13]
        );
        this.clearTranslationButton.setTag(null);
        this.menuButton.setTag(null);
        this.swapButton.setTag(null);
        this.clearSourceButton.setTag(null);
        this.dstLanguageText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.copyTranslationButton.setTag(null);
        this.mineButton.setTag(null);
        this.posterButton.setTag(null);
        this.notebookButton.setTag(null);
        this.copySourceButton.setTag(null);
        this.srcLanguageText.setTag(null);
        this.sourceEdit.setTag(null);
        this.sheetToggleButton.setTag(null);
        // Storing the binding in the root view's tag lets it be found again from that view.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only the initial-bind bit is set, so the first executeBindings runs and installs
            // listeners, or clears them if there is no handler.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(MainActivity.MainActivityListener Handler) {
        // The handler is stored before the flag is set, so the rebind that follows reads the new
        // value.
        super.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public static class MainClickListener implements View.OnClickListener{
        public MainActivity.MainActivityListener handler;

        @Override
        public void onClick(View view) {
            // There is no null check here. This listener is only installed on views while the
            // handler is non-null.
            MainActivity.MainActivityListener listener = handler;
            int id = view.getId();
            if (id == R.id.more_iv) {
                new LeftMenuDialog(listener.activity).show();
            } else if (id == R.id.mine_iv) {
                ARouter.getInstance().build("/app/mine_activity").navigation();
            } else if (id == R.id.src_language_tv) {
                // pickerIndex records which side the sheet picks for: 0 from the source label, 1
                // from the target label.
                listener.activity.pickerIndex = 0;
                MainActivity.toggleLanguageSheet(listener.activity);
            } else if (id == R.id.dst_language_tv) {
                listener.activity.pickerIndex = 1;
                MainActivity.toggleLanguageSheet(listener.activity);
            } else if (id == R.id.state_change_iv) {
                // The toggle button leaves pickerIndex unchanged, so the sheet keeps the side
                // chosen last.
                MainActivity.toggleLanguageSheet(listener.activity);
            } else if (id == R.id.copy_white_iv) {
                MainActivity activity = listener.activity;
                // The clipboard service is looked up again on every click and stored on the
                // activity with the clip, and a confirmation toast follows.
                activity.clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                activity.clipData = ClipData.newPlainText("srcText", activity.srcText);
                activity.clipboardManager.setPrimaryClip(activity.clipData);
                activity.showToast("\u5df2\u590d\u5236\u6e90\u6587\u672c\u3002");
            } else if (id == R.id.copy_blue_iv) {
                MainActivity activity = listener.activity;
                activity.clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                activity.clipData = ClipData.newPlainText("dstText", activity.outputText);
                activity.clipboardManager.setPrimaryClip(activity.clipData);
                activity.showToast("\u5df2\u590d\u5236\u7ffb\u8bd1\u7ed3\u679c\u3002");
            } else if (id == R.id.delete_white_iv) {
                // Clearing the source text fires the installed watcher's afterTextChanged with the
                // empty text.
                listener.activity.binding.sourceEdit.setText("");
            } else if (id == R.id.delete_blue_iv) {
                listener.activity.binding.translationEdit.setText("");
            } else if (id == R.id.notebook_iv) {
                MainActivity activity = listener.activity;
                // Both texts must be non-empty. For example, srcText "hello" with an empty
                // outputText stores nothing and shows the second toast.
                if (!activity.srcText.equals("") && !activity.outputText.equals("")) {
                    Vocabulary vocabulary = new Vocabulary();
                    vocabulary.srcText = activity.srcText;
                    vocabulary.dstText = activity.outputText;
                    // The pair is inserted through the shared DaoManager session's vocabulary DAO.
                    DaoManager.getInstance().daoSession.vocabularyDao.insert(vocabulary);
                    activity.showToast("\u5df2\u6dfb\u52a0\u81f3\u751f\u8bcd\u672c\u3002");
                } else {
                    activity.showToast("\u672a\u8f93\u5165\u7ffb\u8bd1\u5185\u5bb9\u6216\u65e0\u7ffb\u8bd1\u7ed3\u679c\u3002");
                }
            } else if (id == R.id.poster_iv) {
                // ask for storage and camera permissions; the observer handles the result
                PermissionRequester requester = new PermissionRequester(listener.activity);
                // All three permissions are requested together in one transformer call.
                String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
                // Observable.just(null) only serves as a trigger that the transformer turns into
                // the permission request.
                new PermissionTransformer(requester, permissions).call(Observable.just(null))
                        .subscribe(new PosterPermissionCallback(listener));
            } else if (id == R.id.refresh_iv) {
                // swap source and target languages
                MainActivity activity = listener.activity;
                // Names are read crossed from the views, so each field holds its side's new name
                // and the views are then set from their own side.
                activity.srcLanguageName = activity.binding.dstLanguageText.getText().toString();
                activity.dstLanguageName = activity.binding.srcLanguageText.getText().toString();
                // Example: with source "English"/en and target "French"/fr, afterwards the source
                // label shows French, the target label shows English, sourceLang is fr and
                // targetLang is en.
                activity.binding.srcLanguageText.setText(activity.srcLanguageName);
                activity.binding.dstLanguageText.setText(activity.dstLanguageName);
                // Codes are swapped through a temporary. The names were swapped above, so names
                // and codes stay paired.
                String language = activity.sourceLang;
                activity.sourceLang = activity.targetLang;
                activity.targetLang = language;
            }
        }

    }
    /**
     * Carries the handler for the source edit text. It is wrapped in a TextWatcherAdapter when
     * installed.
     */
    public static class MainTextWatcher implements AfterTextChanged{

        public MainActivity.MainActivityListener handler;

        @Override
        public void afterTextChanged(Editable s) {
            // This forwards directly to the handler. It is only installed while a handler is set,
            // because executeBindings wraps it only when the handler is non-null.
            handler.afterTextChanged(s);
        }
    }
}
