package com.jalreto.game.SpiderSolitaire;

public final class R

{
	public static final class attr
	{}

	public static final class drawable
	{
		public static final int autopromo_banner = 2130837504;
		public static final int autopromo_square = 2130837505;
		public static final int dialog_no = 2130837506;
		public static final int dialog_yes = 2130837507;
		public static final int icon = 2130837508;
		public static final int icon32 = 2130837509;
		public static final int mmusia_notif = 2130837510;
		public static final int mmusiaicon = 2130837511;
	}

	public static final class id
	{
		public static final int btnAskNo = 2131034115;
		public static final int btnAskYes = 2131034114;
		public static final int chkNeverAskAgain = 2131034116;
		public static final int txtAskRating = 2131034113;
		public static final int webAbout = 2131034112;
	}

	public static final class layout
	{
		public static final int about = 2130903040;
		public static final int ask4rate = 2130903041;
	}

	public static final class string
	{
		public static final int GameOver = 2130968615;
		public static final int PrivacyPolicy = 2130968639;
		public static final int about = 2130968637;
		public static final int about_history = 2130968638;
		public static final int about_title = 2130968592;
		public static final int app_name = 2130968577;
		public static final int ask4rate_checkbox = 2130968587;
		public static final int ask4rate_later = 2130968591;
		public static final int ask4rate_small_text = 2130968588;
		public static final int ask4rate_text = 2130968589;
		public static final int ask4rate_yes = 2130968590;
		public static final int avg_moves = 2130968626;
		public static final int avg_time = 2130968624;
		public static final int best_time = 2130968620;
		public static final int beta_expired = 2130968578;
		public static final int btnOtherGames = 2130968611;
		public static final int cancel = 2130968631;
		public static final int choose_interface = 2130968630;
		public static final int chose_bg = 2130968629;
		public static final int chose_cards_bottom = 2130968628;
		public static final int difficulty = 2130968633;
		public static final int empty_slots = 2130968632;
		public static final int goodjob = 2130968606;
		public static final int market_not_found = 2130968579;
		public static final int min_moves = 2130968625;
		public static final int mmusia_lng = 2130968576;
		public static final int more_games = 2130968602;
		public static final int moves = 2130968636;
		public static final int music = 2130968598;
		public static final int nbr_lost = 2130968622;
		public static final int nbr_won = 2130968621;
		public static final int new_game = 2130968616;
		public static final int no = 2130968613;
		public static final int one_card = 2130968618;
		public static final int one_tap = 2130968634;
		public static final int pause = 2130968600;
		public static final int percent = 2130968623;
		public static final int play = 2130968607;
		public static final int rate = 2130968614;
		public static final int res_cancel = 2130968586;
		public static final int res_close = 2130968593;
		public static final int res_hdgraphics = 2130968583;
		public static final int res_ifyoulikegame = 2130968594;
		public static final int res_menu = 2130968582;
		public static final int res_mmusia = 2130968580;
		public static final int res_mmusia_menu = 2130968581;
		public static final int res_mustrestart = 2130968584;
		public static final int res_quit = 2130968601;
		public static final int res_restart = 2130968585;
		public static final int res_share_title = 2130968604;
		public static final int res_share_txt = 2130968605;
		public static final int res_whatnew = 2130968603;
		public static final int reset = 2130968627;
		public static final int resume = 2130968599;
		public static final int set_moves = 2130968609;
		public static final int set_time = 2130968608;
		public static final int settings = 2130968595;
		public static final int sound = 2130968597;
		public static final int stats = 2130968617;
		public static final int three_cards = 2130968619;
		public static final int time = 2130968635;
		public static final int txtQuitTheGame = 2130968610;
		public static final int vibrations = 2130968596;
		public static final int yes = 2130968612;
	}
}
