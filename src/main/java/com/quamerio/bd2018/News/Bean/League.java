package com.quamerio.bd2018.News.Bean;

import java.util.List;

/**
 * One page of a league tab as Gson reads it; next is the url of the following page.
 */
public class League {
	public List<Articles> articles;
	public String next;

	public static class Articles {
		public String title;
		public String description;
		public String share_title;
		public String thumb;
		public String url;
		public String label;
		public Cover cover;
		public Album album;
	}

	public static class Cover {
		public String pic;
	}

	public static class Album {
		public List<String> pics;
	}
}
