package com.solletor.advert.utils.mediaPicker

import android.content.Context
import java.io.File

// getCacheFile in the form most callers use it, with the context as the first argument.
fun getCacheFile(context: Context, folderName: String, fileName: String): File = context.getCacheFile(folderName, fileName)
