/* Stand-in for the adapter library's data-binding mapper, which its served AAR lacks: it binds no layout of this app. */
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
