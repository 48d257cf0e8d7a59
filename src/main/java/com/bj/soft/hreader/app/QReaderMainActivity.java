package com.bj.soft.hreader.app;

/** The launcher screen: starts the shared behaviour of QReaderBaseActivity. */
public class QReaderMainActivity extends QReaderBaseActivity {
}
