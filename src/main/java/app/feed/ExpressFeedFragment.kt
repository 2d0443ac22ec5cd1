package app.feed

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cluster.TextAppender
import app.cpu.CpuFeedItem
import app.cpu.CpuFeedManager
import app.dialog.base.BaseBindingFragment
import app.util2.setGoneIfPresent
import app.util2.setVisibleIfPresent
import app.util3.StringDecoder
import ads.feed.AdLoadListener
import ads.feed.AdLoader
import ads.feed.ExpressFeedAd
import ads.feed.ExpressFeedListener
import ads.feed.ExpressFeedPositionListener
import baseadapter.OnItemClickListener
import imagerequest.ImageRequest
import imageloader.ImageLoaders
import databinding.ExpressFeedBinding
import app.feed.CallbackRegistry as FeedPool
import app.feed.AdRequestParamsJson as AdEventListener
import app.logging.LogManager
import com.baidu.mobads.sdk.api.IBasicCPUData
import org.json.JSONException
import java.util.Collections

class ExpressFeedFragment : BaseBindingFragment<ExpressFeedBinding>(),
    AdLoadListener<IBasicCPUData>, ExpressFeedPositionListener, ExpressFeedListener {
    /**
     * Accessing adapter here creates the lazy FeedAdapter if needed. Each header added shifts
     * adapter positions, which onPositionClick corrects for with headerCount().
     */
    fun addHeader(header: View) {
        adapter.addHeader(header)
    }

    /**
     * Read from the arguments in initViews. Passed to every requestAd call, and it also controls
     * the first-page reordering and the recording of ad positions in onDataLoaded.
     */
    private var isLoadAd = false
    /**
     * Number of content items between inserted 1003 placeholders. A value of zero or less turns
     * insertion off. For example, 3 gives placeholders at 0, 4, 8 and so on.
     */
    private var otherAdInterval = 0
    private var feedPositionData: AdRequestParams? = null
    private var pageTag: String? = null
    private var loadMoreListener: CpuFeedManager? = null

    /**
     * Index of the most recently inserted placeholder, or -1 before the first one, so that spacing
     * carries over from one loaded batch to the next.
     */
    private var lastAdPosition = -1
    /**
     * Shared by the RecyclerView and the scroll listener, which reads the completely visible range
     * from it.
     */
    private val layoutManager = LinearLayoutManager(context,
        LinearLayoutManager.VERTICAL, false)
    /**
     * The adapter is built on first access through the adapter getter, so addHeader and initViews
     * both use the same instance.
     */
    private val adapterLazy = lazy {
        FeedAdapter()
    }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?): ExpressFeedBinding {
        return ExpressFeedBinding.inflate(inflater,
            container,
            false)
    }

    private val adapter: FeedAdapter
        get() = adapterLazy.value

    override fun getScreenName(): String {
        return StringDecoder.decode("", "")
    }

    override fun initViews() {
        // Missing arguments fall back to false and 0, which leaves ad loading and placeholder
        // insertion off.
        isLoadAd = arguments?.getBoolean(ARG_LOAD_AD)?:false
        otherAdInterval = arguments?.getInt(ARG_OTHER_AD_INTERVAL)?:0
        // Restores the request parameters that newInstance stored as a JSON string.
        feedPositionData = AdEventListener.parse(arguments?.getString(ARG_FEED_POSITION_DATA))
        //RecyclerView基础配置
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator?.apply {
            // With a zero change duration, the notifyItemChanged call in onPositionClick redraws
            // the row in place with no visible change animation.
            changeDuration = 0
        })
        //上拉加载处理
        binding.loadMoreLayout.run {
            // Load-more is instead triggered from onScrolled and from this listener.
            setEnableLoadMore(false)//禁止自动触发
            setOnLoadMoreListener {
                loadMoreListener?.requestAd(isLoadAd)
            }
        }
        // Shows the loader again and repeats the request. onError hides the loader and shows retry
        // again only while the list is still empty.
        binding.retryView.setOnClickListener {
            binding.loadingView.setVisibleIfPresent()
             loadMoreListener?.requestAd(isLoadAd)
        }
        //滚动时触发加载更多并标记曝光
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView,
                    dx,
                    dy)
                firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // This is an equality test, not a threshold. With 30 items, a request fires on
                // every scroll callback in which index 25 is the last completely visible item.
                if(lastVisiblePosition == layoutManager.itemCount - 5){
                    loadMoreListener?.requestAd(isLoadAd)
                }
                // Each item whose view is on screen is marked alreadyShow once, so the logging
                // below runs at most once per item.
                for (i in firstVisiblePosition..lastVisiblePosition) {
                    val holder  = layoutManager.findViewByPosition(i)
                    if (holder!=null) {
                        val isVisible = holder.getGlobalVisibleRect(Rect())
                        if (isVisible) {
                            // 首次可见时标记为已曝光
                            adapter.getItem(i)?.run {
                                if(!alreadyShow) {
                                    alreadyShow = true
                                    // Only type 1002 items, built in onDataLoaded from records
                                    // whose type matches the decoded marker, are logged with their
                                    // position.
                                    if(feedItemType == 1002){
                                        LogManager.log(TextAppender.append("", "", StringBuilder(), i))
                                        feedPositionData?.let {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        
        // Item监听处理
        adapter.mOnItemClickListener = OnItemClickListener { baseAdapter, view, position ->
            (baseAdapter as FeedAdapter).getItem(position)?.feedItemType.let {
                // Rows of type 1001 and 1002 forward the click to their wrapped data. Placeholder
                // rows (1003) and all other types do nothing.
                when(it) {
                    1001, 1002 ->
                        adapter.items[position].realFeedData
                    else -> null
                }?.let {when(it) {
                    is CpuFeedItem -> it.cpuData.handleClick(view)
                    else -> {}
                }}
            }
        }
        
        // 广告处理
        loadMoreListener = FeedPool.getOrCreate(StringDecoder.decode("", ""))
        // The callback is registered before the first requestAd, so results reach onDataLoaded or
        // onError.
        loadMoreListener?.setFeedLoadCallback(this)
        loadMoreListener?.requestAd(isLoadAd)
        binding.loadingView.setVisibleIfPresent()
    }
    private var firstVisiblePosition = -1 // 初始化为无效值
    private var lastVisiblePosition = -1  // 初始化为无效值

    /**
     * Keeps every loader created in onDataLoaded so that onDestroy can destroy each one.
     */
    private val adLoaders = ArrayList<AdLoader>()
    override fun onAdShow(expressFeed: ExpressFeedAd<*>?) {
        expressFeed?.platform
    }
    
    override fun onError(errorCode: Int, message: String?) {
        // Stops the load-more spinner. A failure while paging keeps the existing list, and the
        // retry view appears only when nothing has loaded yet.
        binding.loadMoreLayout?.finishLoadMore()
        binding.loadingView.setGoneIfPresent()
        if(adapter.items.size==0){
            binding.retryView.setVisibleIfPresent()
        }
    }
    
    private var adsLoaded = false
    /**
     * Each record is prefetched, wrapped as type 1002 or 1001, reordered on the first page, handed
     * to the adapter, and then given ad placeholders.
     */
    override fun onDataLoaded(dataList: List<IBasicCPUData>) {
        binding.loadingView.setGoneIfPresent()
        binding.retryView.setGoneIfPresent()
        binding.loadMoreLayout?.finishLoadMore()
        val adPositions = mutableListOf<Int>()
        val cpuList = mutableListOf<FeedItem>()
        dataList.forEach { basicCPUData ->
            basicCPUData.imageUrls?.forEach { url ->
                val request = ImageRequest.Builder(requireContext()).apply {
                    data = url
                }.build()
                ImageLoaders.get(requireContext()).enqueue(request)
            }
            if (StringDecoder.decode("", "") == basicCPUData.type) {
                cpuList.add(FeedItem(CpuFeedItem(basicCPUData),
                    1002)
                )
                if (isLoadAd&&adapter.items.size == 0) {
                    // Positions are recorded only while the adapter is still empty, that is, for
                    // the first batch. indexOf returns the first equal element in dataList.
                    adPositions.add(dataList.indexOf(basicCPUData))
                }
            }else{
                cpuList.add(FeedItem(CpuFeedItem(basicCPUData),
                    1001)
                )
            }
        }
        if (isLoadAd) {
            // On the first request, the k-th matching item is swapped to index 2k whenever 2k is
            // less than the list size. For example, matches at 3 and 7 in a list of 10 give swaps
            // 0↔3 and then 2↔7.
            if(loadMoreListener?.requestSeq == 1 && cpuList.size>0) {
                //第一次插入广告
                adPositions.indices.forEach {
                    if (it * 2 < cpuList.size) Collections.swap(cpuList,it * 2, adPositions[it])
                }
            }
        }

        adapter.setData(cpuList)
        if (otherAdInterval > 0) {
            val adPositions = ArrayList<Int>()
            // The loop re-reads the item count after each insert. Starting from 10 items with an
            // interval of 3, placeholders go in at 0, 4, 8 and 12, leaving 14 items in total.
            var initPosition = if(lastAdPosition < 0) 0 else lastAdPosition + otherAdInterval + 1
            while (initPosition < adapter.items.size) {
                LogManager.log(TextAppender.append("", "", StringBuilder(), initPosition))
                adapter.insertItem(initPosition, FeedItem(null, 1003))
                adPositions.add(initPosition)
                lastAdPosition = initPosition
                initPosition += otherAdInterval + 1
            }
            if (adPositions.isNotEmpty()) {
                // 创建并加载信息流广告
                val loader = FeedAdFactory.createFeedAd(adPositions, this, this)
                loader.loadAd()
                adLoaders.add(loader)
            }
        }

        if (!adsLoaded) {
            adsLoaded = true
        }

    }

    override fun onPositionClick(adPosition: Int, expressFeed: ExpressFeedAd<*>) {
        // Fills the slot only if it is in range and still a 1003 placeholder. The notify call adds
        // headerCount because items excludes headers, so with 2 headers, slot 4 becomes adapter
        // position 6.
        if (adapter.items.size > adPosition) {
            if (adapter.items[adPosition].feedItemType == 1003) {
                adapter.items[adPosition].realFeedData = expressFeed
                LogManager.log(StringDecoder.decode("", "") + adPosition + adapter.headerCount())
                adapter.notifyItemChanged(adapter.headerCount() + adPosition)
            }
        }
    }
    
    override fun onAdClick(expressFeed: ExpressFeedAd<*>?) {
        expressFeed?.platform
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every loader that was created over the fragment's lifetime.
        adLoaders.forEach(AdLoader::destroy)
    }

    companion object {
        /**
         * Keys shared by newInstance and initViews for the argument Bundle.
         */
        @JvmField
        val ARG_LOAD_AD = StringDecoder.decode("", "")
        @JvmField
        val ARG_OTHER_AD_INTERVAL = StringDecoder.decode("", "")
        @JvmField
        val ARG_PAGE_CODE = StringDecoder.decode("", "")
        @JvmField
        val ARG_FEED_POSITION_DATA = StringDecoder.decode("", "")
        /**
         * Builds the fragment with its arguments. The feed position data is stored as a JSON
         * string, and toJson may throw a JSONException.
         */
        @Throws(JSONException::class)
        fun newInstance(
            isLoadAd: Boolean = false,
            otherAdInterval: Int = 0,
            pageCode: Int,
            feedPositionData: AdRequestParams,
        ): ExpressFeedFragment {
            return ExpressFeedFragment().apply {
                    Bundle().apply {
                        putBoolean(ARG_LOAD_AD, isLoadAd)
                        putInt(ARG_OTHER_AD_INTERVAL, otherAdInterval)
                        putInt(ARG_PAGE_CODE, pageCode)
                        putString(ARG_FEED_POSITION_DATA, AdEventListener.toJson(feedPositionData).toString())
                    }.let {
                        arguments = it
                    }
            }
        }
    }
}
