package com.ih.mallstore.act;

import android.os.Bundle;

import com.ih.mallstore.R;

/**
 * Topic page: the "title" extra in the header and a TopicFragment, which reads the "topicId"
 * extra of this activity's intent.
 */
public class SC_GoodTopicAct extends SMallAppFrameAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_good_topic);
		_setHeaderTitle(getIntent().getStringExtra("title"));
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.topic_container, new TopicFragment()).commit();
	}
}
