// Stand-in for the on-device speech recognizer com.vallenix.poetry.recite.jni.PoetryRecognizer (a native
// speech engine that can't be had here). resetRecognizer takes the expected per-character pinyin; recognize
// finds voiced stretches in 16 kHz mono 16-bit PCM (10 ms frames whose energy is over a threshold) and, for
// each syllable heard, reports the next expected character as said (label 2), skipping punctuation.
// Silence reports nothing. Results are pairs: character index, label.
package com.vallenix.poetry.recite.jni;

import java.util.ArrayList;
import java.util.List;

public class PoetryRecognizer {
    private static final int THRESHOLD = 1000;
    private int frameSamples = 160;
    private List<Boolean> punctuation = new ArrayList<>();
    private int next;
    private boolean voiced;

    public void initRecognizer(String[] args, int sampleRate, String dictPath) {
        frameSamples = sampleRate / 100;
    }

    /**
     * @param pinyin one item per character: syllables joined by "_", "." or "," for a punctuation mark
     */
    public synchronized void resetRecognizer(int articleId, String pinyin, int startIndex) {
        punctuation = new ArrayList<>();
        boolean inSyllable = false;
        for (char c : pinyin.toCharArray()) {
            if (c == '.' || c == ',') {
                punctuation.add(true);
                inSyllable = false;
            } else if (c == '_') {
                inSyllable = false;
            } else if (!inSyllable) {
                punctuation.add(false);
                inSyllable = true;
            }
        }
        next = startIndex;
        voiced = false;
    }

    public synchronized void recognize(byte[] pcm, boolean last, ArrayList<Integer> results) {
        int frameBytes = 2 * frameSamples;
        for (int f = 0; f + frameBytes <= pcm.length; f += frameBytes) {
            long sum = 0;
            for (int i = f; i < f + frameBytes; i += 2) {
                int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
                sum += sample * sample;
            }
            boolean loud = sum / frameSamples > (long) THRESHOLD * THRESHOLD;
            if (loud && !voiced) {
                while (next < punctuation.size() && punctuation.get(next)) {
                    next++;
                }
                if (next < punctuation.size()) {
                    results.add(next++);
                    results.add(2);
                }
            }
            voiced = loud;
        }
    }
}
