package com.fentera.data.localData;

public class Data_Stage_Teach {
	//-------------关卡中具体的教学信息--------------------
	//monsterid	time	条件	(0,x,xx,0:怪物出生  1:怪物死亡 2:部队相遇 3:出现X部队 6:会合)
	public static final int teachmon[] = {1001,4001};//教导用的 怪物的id
	/**
	 * Indexed as [stage][row][field]. Rows follow the header layout; the first field is an id from
	 * teachmon, and the last is the condition code (0, 3, 6 here). The final stage teaches monster
	 * 4001.
	 */
	public static int	Teach_DATA_0[][][] = {
									//wave
									//1-1
	/*phase*/					{	//phase
									 	{1001,166,600,0},
										{1001,366,600,0}
									},
									//1-2
									{
										{1001,166,600,0},
										{1001,266,600,3},
										{1001,366,600,6}
									},
									//1-3
									{
										{1001,146,600,0},
										{1001,206,600,0},
										{1001,266,600,0},
										{1001,326,600,0},
										{1001,386,600,0}
									},
									//教导新特殊怪	
									{	
										{4001,266,300,0}
									}
								};
	/**
	 * Same four fields as strings; [0] is stage 1-2 and [1] is stage 1-3.
	 */
	public static String	Teach_DATA_Luobo[][][] = {
									//---------------关卡 1_2 的 教学信息---------------
										//wave
									{
											 //phase
											 {"2001","266","700","0"}
												},
									//----------------关卡 1-3 的 教学信息---------------
									{ //phase
										{"2001","266","600","0"},
								/*1*/		{"2001","266","550","0"},
								/*2*/		{"2001","266","500","0"}
								
									},
								};
	/**
	 * [0] is stage 1-3 and [1] is stage 1-4.
	 */
	public static String	Teach_DATA_Mogu[][][] = {
								//----------------关卡1-3 的 教学信息--------------
								{
									//wave
									//phase
									{"1001","266","600","0"},
									{"1001","166","600","0"},
									{"1001","366","600","0"},
									{"1001","216","700","0"},
									{"1001","316","700","0"}
								},
								//--------------关卡1-4-----------------
								{
									//wave 
									//phase
									{"1001","266","650","0"},
									{"1001","206","650","3"},
									{"1001","326","650","6"}
								},
							};
									
}
