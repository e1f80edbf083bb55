/*
 * FileProvider subclass that adds nothing; all behaviour is inherited.
 */
package com.tallarex.szgt.app;

import androidx.core.content.FileProvider;

public class ScFileProvider extends FileProvider {


}
