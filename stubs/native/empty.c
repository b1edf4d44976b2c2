/*
 * Stand-in for the speech engine's native libraries (openfst, kaldi, KaldiLib, Recite) that
 * PoetryRecognizerManager loads by name. The engine can't be had here; the recognizer's Java
 * stand-in (stubs/sdk) does the work, so these libraries only need to load.
 */
