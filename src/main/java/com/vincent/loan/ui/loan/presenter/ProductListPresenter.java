/*
 * Builds a fixed, in-code product catalogue for one product type and shows it in a pull-to-refresh
 * list. The constructor wires an adapter to the shared items list, sets up the list view, then
 * fills it once through loadProducts, which later refreshes can call again. A pull-to-refresh
 * gesture is handed to the hosting activity rather than reloading here. Tapping a row converts its
 * HomeItem into a MallProduct and opens the product detail route through ARouter with that product
 * as the "bean" extra.
 */
package com.vincent.loan.ui.loan.presenter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.loan.bean.other.MallProduct;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.common.ui.ListViewModel;
import com.vincent.loan.ui.MainAct;
import com.vincent.loan.ui.home.model.HomeItem;
import com.vincent.loan.ui.loan.adapter.MallProductAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductListPresenter extends ListViewModel {

    /**
     * Chosen once in the constructor and never changed; only 0, 1 and 2 produce rows.
     */
    private int productType;
    /**
     * The same list object is passed to the adapter, so it is refilled in place rather than
     * reassigned.
     */
    private List<HomeItem> items;
    private MainAct activity;
    private XRecyclerView recyclerView;

    public ProductListPresenter(MainAct activity, int type, XRecyclerView recyclerView) {
        this.activity = activity;
        this.productType = type;
        this.recyclerView = recyclerView;
        items = new ArrayList<>();
        // The adapter must be set before loadProducts runs, because loadProducts calls
        // adapter.get() to notify the view of the new rows.
        adapter.set(new MallProductAdapter(this, items));
        initRecyclerView();
        // The first load also calls refreshComplete, even though no refresh gesture has happened
        // yet.
        loadProducts();
    }


    private void initRecyclerView() {
        // Pull-to-refresh is on and load-more is off, so the whole list is always rebuilt at once
        // and never paged.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh is delegated to the activity, so this presenter's list only changes
                // if that call leads back to loadProducts.
                activity.refreshLoanList();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Rebuilds the rows from constants. Nothing is fetched, so repeated calls give the same result
     * for the same type.
     */
    public void loadProducts() {

        // type 0 shows every product, types 1 and 2 each show a subset
        List<HomeItem> vmList = new ArrayList<>();
        // Type 0 holds ids 1 to 8, which is exactly the rows of type 1 (ids 1–4) followed by those
        // of type 2 (ids 5–8). Any other type value leaves vmList empty and clears the list.
        if (productType == 0) {
            vmList.add(new HomeItem(1, 5, "https://static.mall-images.example/corpid/15420929242031f437948-bab6-4330-911d-76d8b78af917", "电磁炉", "2100W大火力加热，100W创新连续低功率加热技术，电磁炉也可以媲美明火。德国进口LGBT保证功率恒定输出。精准测温，健康烹饪。声压级40db低噪音，让烹饪变得更安静。", "359"));
            vmList.add(new HomeItem(2, 5, "https://static.mall-images.example/corpid/15420929288702a9b3bd7-a20a-469a-996c-70489a7a2dec", "咖啡机", "采用意大利品牌水泵，强力输出20bar蒸汽压力，将咖啡粉中深层油脂带出，压出咖啡豆的精华。细密滤网，顺滑无渣。滴漏出口，干净利落，无论何时取出咖啡壶，咖啡机及时停止滴漏。", "849"));
            vmList.add(new HomeItem(3, 5, "https://static.mall-images.example/corpid/1542092924447f84449f2-8590-4228-940c-0e4630506c6e", "吹风机", "2200W大功率，快速干发，吹发省时不耗力。快速吹干，恒温技术，解决吹头发时干焦发烫问题。负离子呵护，抚平毛躁，唤醒优雅。内置负离子发生器，有效防止头发毛躁，让你的秀发柔顺易梳理。", "79"));
            vmList.add(new HomeItem(4, 5, "https://static.mall-images.example/corpid/15420929257451f5577ae-6eb8-4638-b18c-d6da470ef1f5", "电火锅", "韩式多功能电火锅，采用聚能环大火力，受热面均匀，加热速度快，享受美味不等待！多层锅体设计，无烟不沾健康涂层，有效抑制油烟，不沾不糊。大火、中火、小火，三档精准调控，精准控制火候，让烹饪得心应手！", "219"));
            vmList.add(new HomeItem(5, 5, "https://static.mall-images.example/corpid/1542092927847b3893488-a51c-4d19-8e47-1e8656809192", "拉杆箱", "PC+ABS材质+铝合金中框，经典光面板与升级磨砂板，两款同卖，同样采用铝框，不同配置，随心选择。铝框加固，减震抗摔，氧化弧形铝框源于欧盟标准生产工艺，让箱体更牢固，减少减震性能。", "629"));
            vmList.add(new HomeItem(6, 5, "https://static.mall-images.example/corpid/1542092927000a44a5493-141f-4a33-b8d3-ee736b29aef4", "户外登山包", "采用进口防水面料，户外登山不惧风雨。8档可调节背负系统，加厚透气背负系统。可调节、抗震导汗、通风透气、减轻压力、增强背负舒适度。防水防刮无异，加厚透气弹力背垫+肩带打枣加固。", "369"));
            vmList.add(new HomeItem(7, 5, "https://static.mall-images.example/corpid/1542092929678f38908d3-5afb-4324-a436-86f369aa711a", "女士钱夹", "甄选头层植鞣牛皮，手感光滑舒适，纹理清晰。激光镂空宫廷巴洛克花边，紧密撞色车缝线。紧密摁扣，高品质品牌定制五金摁扣，开合顺畅，更为持久耐用！贴心风琴褶皱，层次自然，使包包更能装。", "199"));
            vmList.add(new HomeItem(8, 5, "https://static.mall-images.example/corpid/15420929259329a038374-081d-4741-a1a0-e8ca8a00aed3", "公文包", "线条感设计增添前卫感觉，简约的设计流露一颗不甘平凡的心。自信从容，精英风范，多重工艺，呈现品质精华。精选优质进口十字纹皮料，其具有良好的手感，轻巧，易保养，不易变形。", "629"));
        }
        if (productType == 1) {
            vmList.add(new HomeItem(1, 5, "https://static.mall-images.example/corpid/15420929242031f437948-bab6-4330-911d-76d8b78af917", "电磁炉", "2100W大火力加热，100W创新连续低功率加热技术，电磁炉也可以媲美明火。德国进口LGBT保证功率恒定输出。精准测温，健康烹饪。声压级40db低噪音，让烹饪变得更安静。", "359"));
            vmList.add(new HomeItem(2, 5, "https://static.mall-images.example/corpid/15420929288702a9b3bd7-a20a-469a-996c-70489a7a2dec", "咖啡机", "采用意大利品牌水泵，强力输出20bar蒸汽压力，将咖啡粉中深层油脂带出，压出咖啡豆的精华。细密滤网，顺滑无渣。滴漏出口，干净利落，无论何时取出咖啡壶，咖啡机及时停止滴漏。", "849"));
            vmList.add(new HomeItem(3, 5, "https://static.mall-images.example/corpid/1542092924447f84449f2-8590-4228-940c-0e4630506c6e", "吹风机", "2200W大功率，快速干发，吹发省时不耗力。快速吹干，恒温技术，解决吹头发时干焦发烫问题。负离子呵护，抚平毛躁，唤醒优雅。内置负离子发生器，有效防止头发毛躁，让你的秀发柔顺易梳理。", "79"));
            vmList.add(new HomeItem(4, 5, "https://static.mall-images.example/corpid/15420929257451f5577ae-6eb8-4638-b18c-d6da470ef1f5", "电火锅", "韩式多功能电火锅，采用聚能环大火力，受热面均匀，加热速度快，享受美味不等待！多层锅体设计，无烟不沾健康涂层，有效抑制油烟，不沾不糊。大火、中火、小火，三档精准调控，精准控制火候，让烹饪得心应手！", "219"));
        }
        if (productType == 2) {
            vmList.add(new HomeItem(5, 5, "https://static.mall-images.example/corpid/1542092927847b3893488-a51c-4d19-8e47-1e8656809192", "拉杆箱", "PC+ABS材质+铝合金中框，经典光面板与升级磨砂板，两款同卖，同样采用铝框，不同配置，随心选择。铝框加固，减震抗摔，氧化弧形铝框源于欧盟标准生产工艺，让箱体更牢固，减少减震性能。", "629"));
            vmList.add(new HomeItem(6, 5, "https://static.mall-images.example/corpid/1542092927000a44a5493-141f-4a33-b8d3-ee736b29aef4", "户外登山包", "采用进口防水面料，户外登山不惧风雨。8档可调节背负系统，加厚透气背负系统。可调节、抗震导汗、通风透气、减轻压力、增强背负舒适度。防水防刮无异，加厚透气弹力背垫+肩带打枣加固。", "369"));
            vmList.add(new HomeItem(7, 5, "https://static.mall-images.example/corpid/1542092929678f38908d3-5afb-4324-a436-86f369aa711a", "女士钱夹", "甄选头层植鞣牛皮，手感光滑舒适，纹理清晰。激光镂空宫廷巴洛克花边，紧密撞色车缝线。紧密摁扣，高品质品牌定制五金摁扣，开合顺畅，更为持久耐用！贴心风琴褶皱，层次自然，使包包更能装。", "199"));
            vmList.add(new HomeItem(8, 5, "https://static.mall-images.example/corpid/15420929259329a038374-081d-4741-a1a0-e8ca8a00aed3", "公文包", "线条感设计增添前卫感觉，简约的设计流露一颗不甘平凡的心。自信从容，精英风范，多重工艺，呈现品质精华。精选优质进口十字纹皮料，其具有良好的手感，轻巧，易保养，不易变形。", "629"));
        }

        // Clearing and adding to the existing list, rather than assigning a new one, keeps the
        // adapter pointed at the data being changed.
        items.clear();
        items.addAll(vmList);
        adapter.get().notifyDataSetChanged();
        // Ends the pull-to-refresh indicator; without this call the spinner would stay visible
        // after a refresh.
        recyclerView.refreshComplete();
    }

    public ItemClickListener itemClickListener;

    public class ItemClickListener extends TaggedClickListener {

        @Override
        public void onClick(View view) {
            // Assumes the clicked view's tag was set to a HomeItem; any other tag type would fail
            // this cast.
            HomeItem itemVM = (HomeItem) getTag();
            switch (view.getId()) {
                case R.id.itemView:
                    // Copies the row's id, picture, name, reason text and highest amount into a
                    // MallProduct so it can travel as a serializable extra.
                    MallProduct product = new MallProduct(itemVM.getId(), itemVM.getPicture(), itemVM.getProductName(), itemVM.getRecommendedReason(), itemVM.getHighestMoney());
                    // The detail screen is reached by route path, with the product under the key
                    // "bean", so the receiving screen must read that same key.
                    ARouter.getInstance().build("/zdbloan/productDetail").withSerializable("bean", product).navigation();
                    break;
            }
        }
    }

}
