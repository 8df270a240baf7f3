package com.fentavio.game.gologobrasil;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean("true");
}
