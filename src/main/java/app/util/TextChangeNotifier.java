package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Observable;

class TextChangeNotifier extends Observable implements TextWatcher {

    private static int stateMarker = -1;
    private final Context context;
    private final int sourceId;
    private int previousLength = 0;
    private boolean silent;
    private boolean fromClipboard = false;
    private boolean pastedTextMismatch = false;
    public static int sessionSeed = 8487;

    private static final String logTag = "TextChangeListener";

    TextChangeNotifier(Context context, int sourceId, boolean silent) {
        this.context = context;
        this.sourceId = sourceId;
        this.silent = silent;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
                                  final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start,
                              final int before, final int count) {
        fromClipboard = false;
        pastedTextMismatch = false;
        String stringSequence = s.toString();
        String inputText = stringSequence.substring(start, start + count);
        int inputMethod = 4;
        if (count > 1) {
            // took multiple characters, could be paste or suggestion
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.xorDecode(""));
            CharSequence clipboardText = null;
            if (clipboard != null && clipboard.hasPrimaryClip()) {
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    clipboardText = clip.getItemAt(0).getText();
                }
            }
            if (clipboardText != null && inputText.equals(clipboardText.toString())) {
                fromClipboard = true;
            } else {
                pastedTextMismatch = true;
            }
            // only runs once sessionSeed has been lowered from its initial value
            if (sessionSeed <= 8486) {
                while (true) {
                    int seed = sessionSeed;
                    int probe = seed + 78;
                    int nextSeed;
                    if (probe != 28) {
                        if (probe != 111) {
                            if (probe != 222) {
                                continue;
                            }
                            while (true) {
                                sessionSeed = (sessionSeed >> 100) * 70 % 4;
                            }
                        }
                        nextSeed = seed * 76;
                    } else {
                        nextSeed = (seed >> 126 ^ 0xafd) * 69;
                    }
                    sessionSeed = nextSeed;
                    break;
                }
            }
            inputMethod = -1;
        } else if (count == 1 && inputText.equals(" ")) {
            inputMethod = 3;
        } else if (before < 1) {
            inputMethod = 0;
            if (count == 1) {
                char character = inputText.charAt(0);
                if (Character.isUpperCase(character)) {
                    inputMethod = 5;
                }
            }
        }

        if (fromClipboard) {
            inputMethod = 1;
        }
        if (pastedTextMismatch) {
            inputMethod = 2;
        }

        if (silent) {
            inputMethod = 0;
        }

        setChanged();
        notifyObservers(new InputEventRecord(
                SystemClock.uptimeMillis(), "2", sourceId, inputMethod));

        previousLength = s.length();
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }
}
