/*
 * Page-turning actions; PageContext finds each navigation button by the constant's name.
 */
package asia.rgmopj.jtgnkr.web;

/**
 * 翻页动作
 */
enum Action {
    prevPage, nextPage, firstPage, lastPage, gotoPage, exit
}
