package ica.islamic.qurbanisunnat;

/**
 * Exception handler given to AQuery. It discards every exception without logging it.
 */
class MainActivity$1 implements Thread.UncaughtExceptionHandler {
    final MainActivity activity;

    MainActivity$1( MainActivity mainactivity )
    {
        activity = mainactivity;
    }

    @Override
    public void uncaughtException( Thread thread, Throwable throwable )
    {
    }
}
