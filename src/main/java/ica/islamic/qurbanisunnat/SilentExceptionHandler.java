/*
 * Exception handler given to AQuery in MainActivity.onCreate; its empty body ignores every
 * exception passed to it.
 */
package ica.islamic.qurbanisunnat;

class SilentExceptionHandler implements Thread.UncaughtExceptionHandler {
    final MainActivity activity;

    SilentExceptionHandler( MainActivity mainactivity )
    {
        activity = mainactivity;
    }

    @Override
    public void uncaughtException( Thread thread, Throwable throwable )
    {
    }
}
