// Stand-in for the interface of the parser, which can't be had here.
package com.gs.gapp.language.gapp.resource.gapp;

public interface GappParserExtension {

	java.util.Set<java.net.URL> getAssets();
}
