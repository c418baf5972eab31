package in.belsator.tneb;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
