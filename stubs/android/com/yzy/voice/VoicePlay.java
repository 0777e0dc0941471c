// Stand-in for VoicePlay (com.yzy.voice): reads a received amount aloud with android.speech.tts.
package com.yzy.voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VoicePlay {
    private static VoicePlay instance;
    private final Context app;
    private TextToSpeech tts;
    private boolean ready;
    private List<String> pending = new ArrayList<>();

    private VoicePlay(Context context) {
        app = context.getApplicationContext();
        tts = new TextToSpeech(app, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.SUCCESS) {
                    return;
                }
                tts.setLanguage(Locale.CHINA);
                ready = true;
                for (String text : pending) {
                    speak(text);
                }
                pending.clear();
            }
        });
    }

    /** The engine is set up once per application (a test run starts a new one), on the first call. */
    public static VoicePlay with(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new VoicePlay(context);
        }
        return instance;
    }

    /** Speaks "收款" + amount + "元"; before the engine is ready the text waits. */
    public void play(String amount) {
        String text = "收款" + amount + "元";
        if (ready) {
            speak(text);
        } else {
            pending.add(text);
        }
    }

    private void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, "voice" + System.currentTimeMillis());
    }
}
