package com.quamerio.bd2018.News.Bean;

import java.util.List;

/**
 * One page of the top tab as Gson reads it: articles, the banner's recommends and the url of the
 * following page.
 */
public class Top {
	public List<Articles> articles;
	public List<Recommend> recommend;
	public String next;

	public static class Articles {
		public String title;
		public String description;
		public String thumb;
		public String url;
		public String label;
		public Album album;
	}

	public static class Album {
		public List<String> pics;
	}

	public static class Recommend {
		public String title;
		public String thumb;
		public String url;
		public String label;
	}
}
